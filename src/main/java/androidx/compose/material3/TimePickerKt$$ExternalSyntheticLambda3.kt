/*
 * When called with a composer, renders a full time picker from a captured state, modifier, colors
 * and seconds flag. Class id 0 picks the vertical layout and any other id the horizontal one, with
 * the same arguments.
 */
package androidx.compose.material3

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

// Renders the vertical (class id 0) or horizontal time picker.
class `TimePickerKt$$ExternalSyntheticLambda3`(
    analogTimePickerState: AnalogTimePickerState,
    companion: Modifier.Companion,
    timePickerColors: TimePickerColors,
    showSeconds: Boolean,
    changed: Int,
    classId: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: AnalogTimePickerState = analogTimePickerState
    /**
     * The type is Modifier.Companion, so this object can only pass the empty modifier on to the
     * picker.
     */
    @JvmField val `f$1`: Modifier.Companion = companion
    @JvmField val `f$2`: TimePickerColors = timePickerColors
    @JvmField val `f$3`: Boolean = showSeconds
    @JvmField val `f$4`: Int = changed

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        // Bit 0 is forced on before updateChangedFlags. For example, a captured 2 becomes 3.
        val changedFlags = AnchoredGroupPath.updateChangedFlags(`f$4` or 1)
        val state = `f$0`
        val colors = `f$2`
        val showSeconds = `f$3`
        val modifier = `f$1`
        if (`$r8$classId` == 0) {
            TimePickerKt.VerticalTimePicker(state, modifier, colors, showSeconds, composer, changedFlags)
        } else {
            TimePickerKt.HorizontalTimePicker(state, modifier, colors, showSeconds, composer, changedFlags)
        }
        return Unit
    }
}
