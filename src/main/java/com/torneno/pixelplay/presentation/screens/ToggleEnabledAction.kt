/*
 * Flips the equalizer's enabled state by reading the current uiState value and passing its
 * negation to setEnabled.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.presentation.viewmodel.EqualizerViewModel

internal class ToggleEnabledAction(private val model: EqualizerViewModel) : Function0<Unit> {
    operator override fun invoke() { val enabled = !(model.uiState.value.isEnabled); model.setEnabled(enabled) }
}
