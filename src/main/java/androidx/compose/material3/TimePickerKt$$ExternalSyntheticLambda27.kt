/*
 * Renders a single clock-dial number. It computes a content description from the index, the value
 * and the 24-hour setting, then emits a centered box layout node with that description in its
 * semantics. Inside the box it draws the value as localized text in the captured color. The node
 * is started and ended by hand, so every setter between those calls applies to this one node.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import coil.compose.`UtilsKt$$ExternalSyntheticLambda0`
import com.torneno.pixelplay.presentation.screens.`DelimiterConfigScreenKt$$ExternalSyntheticOutline0`

// Draws one clock-dial number inside a centered box with its content description.
class `TimePickerKt$$ExternalSyntheticLambda27`(
    index: Int,
    analogTimePickerState: AnalogTimePickerState,
    value: Int,
    color: Long
) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: Int = index
    @JvmField val `f$1`: AnalogTimePickerState = analogTimePickerState
    @JvmField val `f$2`: Int = value
    @JvmField val `f$3`: Long = color

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // Skips the whole node when shouldExecute declines, based on bit 0 and whether the low two
        // bits of p2 differ from 2.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val is24Hour = `f$1`.state.is24hour
            val index = `f$0`
            val value = `f$2`
            val description = TimePickerKt.numberContentDescription_dSwYdS4(index, value, composer, is24Hour)
            val alignment = Alignment.Center
            val companion = Modifier.Companion
            // Uses a center-aligned box measure policy, so the text sits in the middle of the
            // node.
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val modifier = Modifier_jvmKt.materializeModifier(composer, companion)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A node is created only on first insertion. On later passes the existing node is
            // reused and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value no longer
            // matches the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                `DelimiterConfigScreenKt$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
            val descriptionChanged = composer.changed(description)
            var semanticsBlock = composer.rememberedValue()
            // The semantics lambda is rebuilt and remembered only when the description changed or
            // nothing has been remembered yet. Otherwise the same instance is reused, so the
            // semantics modifier stays equal across recompositions.
            if (descriptionChanged || semanticsBlock === Composer.Empty) {
                semanticsBlock = `UtilsKt$$ExternalSyntheticLambda0`(description, 7)
                composer.updateRememberedValue(semanticsBlock)
            }
            // Passes false as the second argument to semantics, with the remembered block that
            // carries the description.
            val labelModifier = SemanticsModifierKt.semantics(companion, false, semanticsBlock as Function1<*, *>)
            // Text is the value formatted by toLocalString, drawn in the color held in f$3. The
            // other arguments are defaults passed by position.
            TextKt.Text_Nvy7gAk(
                CalendarLocale_jvmAndAndroidKt.`toLocalString$default`(value, 14),
                labelModifier,
                `f$3`,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                262136
            )
            // Closes the node opened by startReusableNode and must pair with it.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
