/*
 * Saves the equalizer's current band levels as a custom preset with the given name, pins that name
 * if needed, then selects the new preset.
 */
package com.torneno.pixelplay.presentation.viewmodel

import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import kotlinx.coroutines.flow.first

internal class CustomPresetSaver(
    private val viewModel: EqualizerViewModel,
    private val name: String
) {
    suspend operator fun invoke() {
        val currentBands = viewModel.equalizerManager.bandLevels.value
        val newPreset = EqualizerPreset(name, name, currentBands, isCustom = true)
        viewModel.userPreferencesRepository.saveCustomPreset(newPreset)
        // Pin the new custom preset by default
        if (name !in viewModel.userPreferencesRepository.pinnedPresetsFlow.first()) viewModel.togglePinPreset(name)
        viewModel.selectPreset(newPreset) // Also select it
    }
}
