/*
 * Draws a slider track through SliderDefaults.Track_4EFweAY for the SliderState given as the first
 * argument, using the captured enabled flag and colors. Both classId branches are identical.
 */
package androidx.compose.material3

import androidx.compose.runtime.ComposerImpl

class `SliderKt$$ExternalSyntheticLambda3`(
    @JvmField val enabled: Boolean,
    @JvmField val sliderColors: SliderColors,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (classId) {
            0 -> {
                val sliderState = o as SliderState
                val composer = o1 as ComposerImpl
                val intValue = o2 as Int
                // Only the 0xe bits of the caller's Int are kept before 0x6000000 is ORed in, so
                // an incoming 0x17 becomes 0x6000006. The null, zero and 242 arguments are the
                // same on every call.
                SliderDefaults.INSTANCE.Track_4EFweAY(
                    sliderState, null, enabled, sliderColors, null, null, 0.0f, 0.0f, composer,
                    (intValue and 0xe) or 0x6000000, 242
                )
                Unit
            }
            else -> {
                val sliderState = o as SliderState
                val composer2 = o1 as ComposerImpl
                val intValue = o2 as Int
                SliderDefaults.INSTANCE.Track_4EFweAY(
                    sliderState, null, enabled, sliderColors, null, null, 0.0f, 0.0f, composer2,
                    (intValue and 0xe) or 0x6000000, 242
                )
                Unit
            }
        }
    }
}
