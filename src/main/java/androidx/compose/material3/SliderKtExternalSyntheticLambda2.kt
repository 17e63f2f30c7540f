/*
 * Draws a slider thumb through SliderDefaults.Thumb_9LiSoMs using the captured interaction source,
 * colors and enabled flag. Both classId branches make the same call.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.ComposerImpl

class `SliderKt$$ExternalSyntheticLambda2`(
    @JvmField val interactionSource: MutableInteractionSourceImpl,
    @JvmField val sliderColors: SliderColors,
    @JvmField val enabled: Boolean,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Only the second argument, the composer, is read.
        val composer = o1 as ComposerImpl
        return when (classId) {
            0 -> {
                val defaults = SliderDefaults.INSTANCE
                // The null, 0L and 196608 arguments are the same on every call.
                defaults.Thumb_9LiSoMs(interactionSource, null, sliderColors, enabled, 0L, composer, 196608)
                Unit
            }
            else -> {
                val defaults = SliderDefaults.INSTANCE
                defaults.Thumb_9LiSoMs(interactionSource, null, sliderColors, enabled, 0L, composer, 196608)
                Unit
            }
        }
    }
}
