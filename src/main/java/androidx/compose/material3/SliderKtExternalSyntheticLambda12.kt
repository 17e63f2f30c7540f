/*
 * Holds the arguments of one of six composable calls and replays them when invoked with a
 * composer. Each constructor fixes classId and spreads its values over five untyped slots plus
 * boolArg and intArg. invoke reads the composer from its first argument, casts the slots back in
 * the order the chosen branch expects and returns Unit. The slot a constructor fills and the cast
 * in its branch must agree, or invoke throws ClassCastException.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.state.ToggleableState
import coil.size.Dimension
import kotlin.io.TextStreamsKt
import kotlin.time.DurationKt
import kotlinx.coroutines.CoroutineScope

class `SliderKt$$ExternalSyntheticLambda12` : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this, to a value from 0 to 5. The 5 case is reached through the
     * else branch, as any other value would be.
     */
    @JvmField val classId: Int
    /**
     * Holds the Modifier in every form except classId 2, where it holds the
     * TooltipPositionProviderImpl.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val boolArg: Boolean
    /**
     * In classId 2, fifth holds the MutableState and fourth holds the content lambda, and branch 2
     * passes them in that same order.
     */
    @JvmField val fifth: Any?
    @JvmField val fourth: Any?
    @JvmField val intArg: Int

    /**
     * This is the classId 2 form, which is replayed through ShapeUtilKt.TooltipPopup.
     */
    constructor(
        tooltipPositionProviderImpl: TooltipPositionProviderImpl,
        tooltipStateImpl: TooltipStateImpl,
        coroutineScope: CoroutineScope,
        z: Boolean,
        mutableState: MutableState<*>,
        composableLambdaImpl: ComposableLambdaImpl,
        i: Int,
    ) {
        this.classId = 2
        this.first = tooltipPositionProviderImpl
        this.second = tooltipStateImpl
        this.third = coroutineScope
        this.boolArg = z
        this.fifth = mutableState
        this.fourth = composableLambdaImpl
        this.intArg = i
    }

    constructor(
        modifier: Modifier,
        sliderState: SliderState,
        z: Boolean,
        interactionSource: MutableInteractionSourceImpl,
        composableLambdaImpl: ComposableLambdaImpl,
        composableLambdaImpl2: ComposableLambdaImpl,
        i: Int,
    ) {
        this.classId = 0
        this.first = modifier
        this.second = sliderState
        this.boolArg = z
        this.third = interactionSource
        this.fourth = composableLambdaImpl
        this.fifth = composableLambdaImpl2
        this.intArg = i
    }

    /**
     * In the classId 5 form, the four callbacks fill second to fifth in order, and invoke later
     * uses the constant 7 for the flags instead of a stored word.
     */
    constructor(
        modifier: Modifier,
        z: Boolean,
        i: Int,
        function: () -> Unit,
        function1: () -> Unit,
        function2: () -> Unit,
        function3: () -> Unit,
        changed: Int,
    ) {
        this.classId = 5
        this.first = modifier
        this.boolArg = z
        this.intArg = i
        this.second = function
        this.third = function1
        this.fourth = function2
        this.fifth = function3
    }

    /**
     * In the classId 3 form, the Modifier goes into first even though it is passed near the end.
     */
    constructor(
        title: String,
        subtitle: String,
        imageVector: ImageVector,
        z: Boolean,
        function: () -> Unit,
        modifier: Modifier,
        i: Int,
    ) {
        this.classId = 3
        this.second = title
        this.third = subtitle
        this.fourth = imageVector
        this.boolArg = z
        this.fifth = function
        this.first = modifier
        this.intArg = i
    }

    /**
     * In the classId 4 form, the Modifier goes into first and the padding goes into fifth,
     * matching the casts in branch 4.
     */
    constructor(
        list: List<*>,
        z: Boolean,
        map: Map<*, *>,
        shape: Shape,
        modifier: Modifier,
        paddingValuesImpl: PaddingValuesImpl,
        i: Int,
    ) {
        this.classId = 4
        this.second = list
        this.boolArg = z
        this.third = map
        this.fourth = shape
        this.first = modifier
        this.fifth = paddingValuesImpl
        this.intArg = i
    }

    /**
     * In the classId 1 form, the Modifier lands in first and the ToggleableState in second,
     * matching the casts in branch 1.
     */
    constructor(
        z: Boolean,
        toggleableState: ToggleableState,
        modifier: Modifier,
        checkboxColors: CheckboxColors,
        stroke: Stroke,
        stroke2: Stroke,
        i: Int,
    ) {
        this.classId = 1
        this.boolArg = z
        this.second = toggleableState
        this.first = modifier
        this.third = checkboxColors
        this.fourth = stroke
        this.fifth = stroke2
        this.intArg = i
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (classId) {
            0 -> {
                val composer = o as ComposerImpl
                // Setting the low bit before updateChangedFlags turns, for example, intArg 6 into
                // 7, while a word that is already odd stays unchanged. Branches 1 to 4 repeat this
                // same step.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(intArg or 1)
                SliderKt.SliderImpl(
                    first as Modifier,
                    second as SliderState,
                    boolArg,
                    third as MutableInteractionSourceImpl,
                    fourth as ComposableLambdaImpl,
                    fifth as ComposableLambdaImpl,
                    composer,
                    updateChangedFlags
                )
                Unit
            }
            1 -> {
                val composer2 = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(intArg or 1)
                CheckboxKt.CheckboxImpl(
                    boolArg,
                    second as ToggleableState,
                    first as Modifier,
                    third as CheckboxColors,
                    fourth as Stroke,
                    fifth as Stroke,
                    composer2,
                    updateChangedFlags
                )
                Unit
            }
            2 -> {
                val composer3 = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(intArg or 1)
                // fifth is passed before fourth here, which undoes the swapped slot order of the
                // tooltip constructor.
                ShapeUtilKt.TooltipPopup(
                    first as TooltipPositionProviderImpl,
                    second as TooltipStateImpl,
                    third as CoroutineScope,
                    boolArg,
                    fifth as MutableState<*>,
                    fourth as ComposableLambdaImpl,
                    composer3,
                    updateChangedFlags
                )
                Unit
            }
            3 -> {
                val composer4 = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(intArg or 1)
                Dimension.QuickSettingTile(
                    second as String,
                    third as String,
                    fourth as ImageVector,
                    boolArg,
                    fifth as () -> Unit,
                    first as Modifier,
                    composer4,
                    updateChangedFlags
                )
                Unit
            }
            4 -> {
                val composer5 = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(intArg or 1)
                TextStreamsKt.SongPickerList(
                    second as List<*>,
                    boolArg,
                    third as Map<*, *>,
                    fourth as Shape,
                    first as Modifier,
                    fifth as PaddingValuesImpl,
                    composer5,
                    updateChangedFlags
                )
                Unit
            }
            else -> {
                val composer6 = o as ComposerImpl
                // This branch has no stored changed word, so it passes the fixed 7 to
                // updateChangedFlags.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7)
                DurationKt.BottomToggleRow(
                    first as Modifier,
                    boolArg,
                    intArg,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    fifth as () -> Unit,
                    composer6,
                    updateChangedFlags
                )
                Unit
            }
        }
    }
}
