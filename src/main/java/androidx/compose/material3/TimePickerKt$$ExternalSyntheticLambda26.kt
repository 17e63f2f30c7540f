/*
 * A no-argument action that captures an Int and a target. Id 0 sets that Int as the selection of
 * an analog time picker state. Id 1 writes into a MutableState whether the Int is zero. Any other
 * id returns a new CarouselState built from the Int, 0.0f and the target function.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.presentation.components.CarouselState

// Selection change (class id 0), flag update (1) or carousel state factory.
class `TimePickerKt$$ExternalSyntheticLambda26`(value: Int, classId: Int, target: Any?) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: Int = value
    @JvmField val `f$1`: Any? = target

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val unit = Unit
        val target = `f$1`
        val newValue = `f$0`
        when (`$r8$classId`) {
            0 -> {
                val state = target as AnalogTimePickerState
                // The selection is written only when it differs, so an equal value causes no state
                // write.
                if (newValue != state.state.getSelection_yecRtBI()) {
                    state.setSelection_6_8s6DQ(newValue)
                }
                return unit
            }
            1 -> {
                // For example, 0 stores true and 3 stores false.
                val isFirst = newValue == 0
                (target as MutableState<Any?>).value = isFirst
                return unit
            }
            else -> return CarouselState(newValue, 0.0f, target as Function0<*>)
        }
    }
}
