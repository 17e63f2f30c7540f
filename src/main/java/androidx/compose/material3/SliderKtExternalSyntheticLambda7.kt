/*
 * Captures the arguments of the SliderKt.Slider overload that takes thumb and track composables,
 * plus two changed words and a defaults word. It replays that call with the composer from its
 * first argument and returns Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatRange

class `SliderKt$$ExternalSyntheticLambda7`(
    @JvmField val value: Float,
    @JvmField val onValueChange: (Float) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val onValueChangeFinished: () -> Unit,
    @JvmField val sliderColors: SliderColors,
    @JvmField val interactionSource: MutableInteractionSourceImpl,
    @JvmField val steps: Int,
    @JvmField val thumb: ComposableLambdaImpl,
    @JvmField val track: ComposableLambdaImpl,
    @JvmField val valueRange: ClosedFloatRange,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as ComposerImpl
        // The low bit is set on changed only. changed1 goes through updateChangedFlags as it is
        // and defaults is not transformed, so changed 2 and changed1 2 enter updateChangedFlags as
        // 3 and 2.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        val updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(changed1)
        SliderKt.Slider(
            value, onValueChange, modifier, enabled, onValueChangeFinished, sliderColors, interactionSource,
            steps, thumb, track, valueRange, composer, updateChangedFlags, updateChangedFlags2, defaults
        )
        return Unit
    }
}
