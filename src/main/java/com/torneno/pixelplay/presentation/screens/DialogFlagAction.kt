/*
 * Click callback that writes a fixed value into a single MutableState<Boolean>, or inverts it, so
 * any UI reading that state recomposes.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState

/** Sets or toggles a boolean state; [classId] selects the action. */
class DialogFlagAction(
    val showChangeTitleDialog: MutableState<Boolean>,
    val classId: Int
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> showChangeTitleDialog.value = false
            1 -> showChangeTitleDialog.value = false
            // Only classId 2 sets the flag. Values 0, 1 and 3 to 5 clear it, and any other value
            // flips it; for example, classId 6 turns true into false.
            2 -> showChangeTitleDialog.value = true
            3 -> showChangeTitleDialog.value = false
            4 -> showChangeTitleDialog.value = false
            5 -> showChangeTitleDialog.value = false
            else -> showChangeTitleDialog.value = !showChangeTitleDialog.value
        }
    }
}
