/*
 * Captures every argument of a SliderKt.Slider call together with its changed and defaults words.
 * When invoked with a composer as the first argument, it calls Slider again with them and returns
 * Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatRange

class `SliderKt$$ExternalSyntheticLambda4`(
    @JvmField val value: Float,
    @JvmField val onValueChange: (Float) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val valueRange: ClosedFloatRange,
    @JvmField val steps: Int,
    @JvmField val onValueChangeFinished: () -> Unit,
    @JvmField val sliderColors: SliderColors,
    @JvmField val interactionSource: MutableInteractionSourceImpl,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as ComposerImpl
        // Only changed gets its low bit set before updateChangedFlags, so 4 becomes 5, and
        // defaults is passed through untouched.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        SliderKt.Slider(
            value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, sliderColors,
            interactionSource, composer, updateChangedFlags, defaults
        )
        return Unit
    }
}
