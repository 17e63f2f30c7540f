/*
 * When called with a composer, renders a period toggle from a captured modifier, analog time
 * picker state and colors. Class id 0 picks the horizontal toggle and any other id picks the
 * vertical one, with identical arguments. The captured flags are recomputed on every call rather
 * than taken from the second argument.
 */
package androidx.compose.material3

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

// Renders the horizontal (class id 0) or vertical period toggle.
class `TimePickerKt$$ExternalSyntheticLambda14`(
    modifier: Modifier,
    state: AnalogTimePickerState,
    colors: TimePickerColors,
    changed: Int,
    classId: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: Modifier = modifier
    @JvmField val `f$1`: AnalogTimePickerState = state
    @JvmField val `f$2`: TimePickerColors = colors
    @JvmField val `f$3`: Int = changed

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        val classId = `$r8$classId`
        // ORing in 1 sets bit 0 before updateChangedFlags. For example, a captured 6 becomes 7,
        // and a captured 7 stays 7.
        val changedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 1)
        val analogTimePickerState = `f$1`
        val colors = `f$2`
        val modifier = `f$0`
        if (classId == 0) {
            TimePickerKt.HorizontalPeriodToggle(modifier, analogTimePickerState, colors, composer, changedFlags)
        } else {
            TimePickerKt.VerticalPeriodToggle(modifier, analogTimePickerState, colors, composer, changedFlags)
        }
        return Unit
    }
}
