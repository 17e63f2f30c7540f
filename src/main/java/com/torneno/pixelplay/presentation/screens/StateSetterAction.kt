/*
 * Runs one small action on a shared MutableState, chosen by id. Most ids store true or false, a
 * few clear the state to null or set it to 0, and some only read it. Writing branches return Unit.
 * Reading branches return either the stored Boolean or the isPlaying flag of a stored
 * StablePlayerState, so the state's contents must match the id, or the cast fails. Writes go
 * through the Compose snapshot system, so composables that read this state recompose when its
 * value changes.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState

/**
 * state is typed Any? so that one class can serve Boolean, nullable and player-state holders
 * alike.
 */
class StateSetterAction(
    val state: MutableState<Any?>,
    val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                state.value = false
                return Unit
            }
            1 -> {
                state.value = true
                return Unit
            }
            2 -> {
                state.value = false
                return Unit
            }
            3 -> {
                state.value = false
                return Unit
            }
            4 -> {
                state.value = true
                return Unit
            }
            5 -> {
                state.value = false
                return Unit
            }
            6 -> {
                state.value = true
                return Unit
            }
            7 -> {
                state.value = false
                return Unit
            }
            8 -> {
                state.value = true
                return Unit
            }
            9 -> {
                state.value = false
                return Unit
            }
            10 -> {
                // Null clears the held value, so anything that reads this state afterwards has to
                // accept null.
                state.value = null
                return Unit
            }
            11 -> {
                state.value = true
                return Unit
            }
            12 -> {
                // Read-only branch: reports whether the stored player state is playing and leaves
                // the state as it was.
                return (state.value as StablePlayerState).isPlaying
            }
            13 -> {
                // Unboxes the stored Boolean. A null held value makes this cast throw instead of
                // giving false.
                return state.value as Boolean
            }
            14 -> {
                return (state.value as StablePlayerState).isPlaying
            }
            15 -> {
                return state.value as Boolean
            }
            16 -> {
                state.value = null
                return Unit
            }
            17 -> {
                state.value = false
                return Unit
            }
            18 -> {
                state.value = false
                return Unit
            }
            19 -> {
                return (state.value as StablePlayerState).isPlaying
            }
            20 -> {
                state.value = false
                return Unit
            }
            21 -> {
                state.value = false
                return Unit
            }
            22 -> {
                state.value = false
                return Unit
            }
            23 -> {
                state.value = false
                return Unit
            }
            24 -> {
                state.value = false
                return Unit
            }
            25 -> {
                state.value = true
                return Unit
            }
            26 -> {
                state.value = false
                return Unit
            }
            27 -> {
                state.value = false
                return Unit
            }
            28 -> {
                state.value = true
                return Unit
            }
            else -> {
                // Every id not listed, including negatives and anything above 28, stores the Int 0
                // rather than a Boolean.
                state.value = 0
                return Unit
            }
        }
    }
}
