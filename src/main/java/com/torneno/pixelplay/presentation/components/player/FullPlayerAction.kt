/*
 * Action for the full player whose variant is chosen by the constructor's argument order. Variant
 * 0 launches PlayerSongInfoArtistClick in the stored scope unless the state flag is already true.
 * Variant 1 turns the fraction held in state into a millisecond position, seeks the view model
 * there, and then clears the dragging flag.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class FullPlayerAction : () -> Unit {
    val variant: Int
    val value: Long
    val viewModel: PlayerViewModel
    val state: MutableState<*>

    // A CoroutineScope for variant 0, the dragging flag state for variant 1
    val target: Any

    constructor(value: Long, viewModel: PlayerViewModel, state: MutableState<*>, draggingState: MutableState<*>) {
        this.variant = 1
        this.value = value
        this.viewModel = viewModel
        this.state = state
        this.target = draggingState
    }

    constructor(scope: CoroutineScope, state: MutableState<*>, viewModel: PlayerViewModel, value: Long) {
        this.variant = 0
        this.target = scope
        this.state = state
        this.viewModel = viewModel
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                // State must hold a Boolean here, and a true value stops another coroutine from
                // being launched.
                if (!(state.value as Boolean)) {
                    val block = PlayerSongInfoArtistClick(viewModel, value, state, null)
                    (target as CoroutineScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                }
            }
            else -> {
                // The fraction is multiplied by value and rounded, so 0.25 with value 200000 seeks
                // to 50000.
                val positionMs: Long = ((state.value as Number).toFloat() * value).roundToLong()

                viewModel.seekTo(positionMs)
                (target as MutableState<Boolean>).value = false
            }
        }
    }
}
