/*
 * Renders either a time selector or an expressive button group. The first constructor fixes id 0
 * and stores the modifier, value, analog time picker state, selection and colors. The second fixes
 * id 1 and stores a list, value, callback, modifier and changed flags. Field f$3 therefore holds
 * the selection for id 0 but the changed flags for id 1.
 */
package androidx.compose.material3

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.text.RegexKt

// Time selector (class id 0) or expressive button group.
class `TimePickerKt$$ExternalSyntheticLambda28` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Modifier
    @JvmField val `f$1`: Int
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Int
    @JvmField val `f$4`: Any?

    constructor(
        modifier: Modifier,
        value: Int,
        analogTimePickerState: AnalogTimePickerState,
        selection: Int,
        timePickerColors: TimePickerColors,
        changed: Int
    ) {
        `$r8$classId` = 0
        `f$0` = modifier
        `f$1` = value
        `f$2` = analogTimePickerState
        `f$3` = selection
        `f$4` = timePickerColors
    }

    constructor(list: List<*>, value: Int, function1: Function1<*, *>, modifier: Modifier, changed: Int) {
        `$r8$classId` = 1
        `f$2` = list
        `f$1` = value
        `f$4` = function1
        `f$0` = modifier
        `f$3` = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val classId = `$r8$classId`
        val composer = p1 as ComposerImpl
        when (classId) {
            0 -> {
                // The time selector gets fixed flags from updateChangedFlags; f$3 is passed as its
                // selection, not as flags.
                val changedFlags = AnchoredGroupPath.updateChangedFlags(199687)
                val selection = `f$3`
                val colors = `f$4` as TimePickerColors
                TimePickerKt.TimeSelector_u8A1Dfs(`f$0`, `f$1`, `f$2` as AnalogTimePickerState, selection, colors, composer, changedFlags)
                return Unit
            }
            else -> {
                // ORing in 1 sets bit 0 of the stored flags before updateChangedFlags. For
                // example, 4 becomes 5.
                val changedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 1)
                val list = `f$2` as List<*>
                val function = `f$4` as Function1<*, *>
                val modifier = `f$0`
                RegexKt.ExpressiveButtonGroup(list, `f$1`, function, modifier, composer, changedFlags)
                return Unit
            }
        }
    }
}
