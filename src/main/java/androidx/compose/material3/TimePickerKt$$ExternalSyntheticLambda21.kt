/*
 * A no-argument action that moves an analog time picker between AM and PM by changing the hour by
 * 12. Id 0 only acts when the time is PM, and every other id only acts when it is AM.
 */
package androidx.compose.material3

// Switches the picker to AM (class id 0) or PM by shifting the hour by 12.
class `TimePickerKt$$ExternalSyntheticLambda21`(
    analogTimePickerState: AnalogTimePickerState,
    classId: Int
) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: AnalogTimePickerState = analogTimePickerState

    override fun invoke(): Any? {
        val state = `f$0`
        if (`$r8$classId` != 0) {
            if (!TimePickerKt.isPm(state)) {
                val hour = state.state.hourState.intValue
                // The change happens only while the raw hour in hourState lies in 0..23. For
                // example, an AM hour of 9 becomes 21.
                if (hour >= 0 && hour < 24) {
                    state.hour = state.hour + 12
                }
            }
            return Unit
        }
        if (TimePickerKt.isPm(state)) {
            val hour2 = state.state.hourState.intValue
            if (hour2 >= 0 && hour2 < 24) {
                // For example, a PM hour of 15 becomes 3; an AM time is left untouched.
                state.hour = state.hour - 12
            }
        }
        return Unit
    }
}
