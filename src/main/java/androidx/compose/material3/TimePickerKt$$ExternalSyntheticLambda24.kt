/*
 * Renders one of three layouts, chosen by which constructor built the object. The (modifier,
 * float, content) constructor gives id 0, a circular layout. The (float, layout direction,
 * content) constructor gives id 1, a flow row of dialog buttons. The (float, function, modifier)
 * constructor gives id 2, a crossfader. Fields f$0 and f$2 hold different types depending on the
 * id, so each branch casts them back to what its constructor stored.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import kotlin.ExceptionsKt

// Circular layout (class id 0), dialog button flow row (1) or crossfader (2).
class `TimePickerKt$$ExternalSyntheticLambda24` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    /**
     * Passed as the second argument of CircularLayout, as the spacing of the flow row's second
     * arrangement, and as the first argument of Crossfader.
     */
    @JvmField val `f$1`: Float
    /**
     * Holds a Modifier for ids 0 and 2 and a LayoutDirection for id 1.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$2`: Function<*>

    constructor(f: Float, layoutDirection: LayoutDirection, composableLambdaImpl: ComposableLambdaImpl) {
        `$r8$classId` = 1
        `f$1` = f
        `f$0` = layoutDirection
        `f$2` = composableLambdaImpl
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val f = `f$1`
        val target = `f$0`
        val function = `f$2`
        when (`$r8$classId`) {
            0 -> {
                val composer = p1 as ComposerImpl
                // Ids 0 and 2 use fixed flags from updateChangedFlags and do not read p2.
                val changedFlags = AnchoredGroupPath.updateChangedFlags(433)
                val content = function as ComposableLambdaImpl
                TimePickerKt.CircularLayout(target as Modifier, f, content, composer, changedFlags)
                return unit
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Only this branch reads p2. It skips the group when shouldExecute declines, using
                // bit 0 and whether the low two bits differ from 2.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // One arrangement is spaced by AlertDialogKt.ButtonsMainAxisSpacing and the
                    // other by f. The row's content is a remembered composable lambda built from
                    // the stored layout direction and content.
                    OffsetKt.FlowRow(
                        null,
                        Arrangement.spacedBy_0680j_4(AlertDialogKt.ButtonsMainAxisSpacing),
                        Arrangement.spacedBy_0680j_4(f),
                        null,
                        0,
                        0,
                        Expect_jvmKt.rememberComposableLambda(
                            879927511,
                            true,
                            `SearchBarKt$$ExternalSyntheticLambda4`(target as LayoutDirection, function as ComposableLambdaImpl, 1),
                            composer
                        ),
                        composer,
                        1572864,
                        57
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changedFlags = AnchoredGroupPath.updateChangedFlags(385)
                // Here f$2 must be a Function1 and f$0 a Modifier, matching the (float, function,
                // modifier) constructor.
                ExceptionsKt.Crossfader(f, function as Function1<*, *>, target as Modifier, composer, changedFlags)
                return unit
            }
        }
    }

    constructor(f: Float, function1: Function1<*, *>, modifier: Modifier, changed: Int) {
        `$r8$classId` = 2
        `f$1` = f
        `f$2` = function1
        `f$0` = modifier
    }

    constructor(modifier: Modifier, f: Float, composableLambdaImpl: ComposableLambdaImpl, changed: Int) {
        `$r8$classId` = 0
        `f$0` = modifier
        `f$1` = f
        `f$2` = composableLambdaImpl
    }
}
