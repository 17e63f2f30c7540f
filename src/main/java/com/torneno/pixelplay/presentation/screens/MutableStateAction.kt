/*
 * Runs one fixed change on a single Compose MutableState, picked by classId. Most ids write a
 * constant true or false, a few transform the current value, and id 12 only reads it. Because the
 * state is typed Any?, each branch assumes the type it holds: a String for id 0, a Boolean for ids
 * 8 and 9, and a PlayerUiState for id 12. Any other type makes the cast fail when invoked.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState

import com.torneno.pixelplay.presentation.viewmodel.PlayerUiState

class MutableStateAction(
    val state: MutableState<Any?>,
    val classId: Int
) : () -> Any {
    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                // Appends one space to the current text, so "abc" becomes "abc "; the value must
                // already be a non-null String.
                this.state.value = (state.value as String) + " "
                return Unit
            }
            1 -> {
                this.state.value = false
                return Unit
            }
            2 -> {
                this.state.value = false
                return Unit
            }
            3 -> {
                this.state.value = false
                return Unit
            }
            4 -> {
                // Ids 4, 6, 7, 11 and 25 to 28 set true; the other plain branches and the else
                // branch set false, so any id outside 0 to 28 also writes false.
                this.state.value = true
                return Unit
            }
            5 -> {
                this.state.value = false
                return Unit
            }
            6 -> {
                this.state.value = true
                return Unit
            }
            7 -> {
                this.state.value = true
                return Unit
            }
            8 -> {
                val flagState = this.state
                // Inverts the flag: true becomes false and false becomes true; a null value fails
                // the Boolean cast.
                flagState.value = !(flagState.value as Boolean)
                return Unit
            }
            9 -> {
                val flagState = this.state
                flagState.value = !(flagState.value as Boolean)
                return Unit
            }
            10 -> {
                this.state.value = false
                return Unit
            }
            11 -> {
                this.state.value = true
                return Unit
            }
            // The only branch that returns data instead of Unit: it reads selectedSearchFilter
            // from the held PlayerUiState and leaves the state unchanged.
            12 -> return (state.value as PlayerUiState).selectedSearchFilter
            13 -> {
                this.state.value = false
                return Unit
            }
            14 -> {
                // Resets the state to an empty string, a value that id 0 can then append to.
                this.state.value = ""
                return Unit
            }
            15 -> {
                this.state.value = false
                return Unit
            }
            16 -> {
                this.state.value = false
                return Unit
            }
            17 -> {
                this.state.value = false
                return Unit
            }
            18 -> {
                this.state.value = false
                return Unit
            }
            19 -> {
                this.state.value = false
                return Unit
            }
            20 -> {
                this.state.value = false
                return Unit
            }
            21 -> {
                this.state.value = false
                return Unit
            }
            22 -> {
                this.state.value = false
                return Unit
            }
            23 -> {
                this.state.value = false
                return Unit
            }
            24 -> {
                this.state.value = false
                return Unit
            }
            25 -> {
                this.state.value = true
                return Unit
            }
            26 -> {
                this.state.value = true
                return Unit
            }
            27 -> {
                this.state.value = true
                return Unit
            }
            28 -> {
                this.state.value = true
                return Unit
            }
            else -> {
                this.state.value = false
                return Unit
            }
        }
    }
}
