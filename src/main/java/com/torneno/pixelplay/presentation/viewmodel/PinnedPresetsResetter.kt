/*
 * Replaces the stored pinned list with the names of all entries in ALL_PRESETS, in that list's
 * order.
 */
package com.torneno.pixelplay.presentation.viewmodel

import com.torneno.pixelplay.data.equalizer.EqualizerPreset

internal class PinnedPresetsResetter(private val viewModel: EqualizerViewModel) {
    suspend operator fun invoke() {
        viewModel.userPreferencesRepository.setPinnedPresets(EqualizerPreset.ALL_PRESETS.map { it.name })
    }
}
