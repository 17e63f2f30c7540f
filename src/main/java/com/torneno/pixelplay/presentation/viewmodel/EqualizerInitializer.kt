/*
 * Restores the stored equalizer and effect settings into the equalizer manager's state, pushes
 * them to an equalizer that already exists, attaches to the first player's audio session, then
 * follows the active session id. Every preference is read once with first() before any state is
 * set. The last step collects the active session flow, so invoke only returns if that flow
 * completes, and any code placed after it would wait until then.
 */
package com.torneno.pixelplay.presentation.viewmodel

import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class EqualizerInitializer(private val viewModel: EqualizerViewModel) {
    suspend operator fun invoke() {
        Timber.tag("EqualizerViewModel").d("EqualizerViewModel init")

        // Load saved state
        val isEnabled = viewModel.userPreferencesRepository.equalizerEnabledFlow.first()
        val presetName = viewModel.userPreferencesRepository.equalizerPresetFlow.first()
        val customBands = viewModel.userPreferencesRepository.equalizerCustomBandsFlow.first()
        val bassBoostEnabled = viewModel.userPreferencesRepository.bassBoostEnabledFlow.first()
        val bassBoostStrength = viewModel.userPreferencesRepository.bassBoostStrengthFlow.first()
        val virtualizerEnabled = viewModel.userPreferencesRepository.virtualizerEnabledFlow.first()
        val virtualizerStrength = viewModel.userPreferencesRepository.virtualizerStrengthFlow.first()
        val loudnessEnhancerEnabled = viewModel.userPreferencesRepository.loudnessEnhancerEnabledFlow.first()
        val loudnessEnhancerStrength = viewModel.userPreferencesRepository.loudnessEnhancerStrengthFlow.first()

        // Apply states
        viewModel.equalizerManager._isEnabled.value = isEnabled
        viewModel.equalizerManager._bassBoostEnabled.value = bassBoostEnabled
        viewModel.equalizerManager._bassBoostStrength.value = bassBoostStrength
        viewModel.equalizerManager._virtualizerEnabled.value = virtualizerEnabled
        viewModel.equalizerManager._virtualizerStrength.value = virtualizerStrength
        viewModel.equalizerManager._loudnessEnhancerEnabled.value = loudnessEnhancerEnabled
        viewModel.equalizerManager._loudnessEnhancerStrength.value = loudnessEnhancerStrength

        // Apply preset; a saved custom preset is found by its name
        val preset = if (presetName == "custom") {
            EqualizerPreset("custom", "CUSTOM", customBands, isCustom = true)
        } else {
            viewModel.userPreferencesRepository.customPresetsFlow.first().find { it.name == presetName }
                ?: EqualizerPreset.fromName(presetName)
        }

        viewModel.equalizerManager._currentPresetName.value = preset.name
        viewModel.equalizerManager._bandLevels.value = preset.bandLevels
        
        // Effect hardware is written only when an equalizer already exists; otherwise the values
        // live only in the state flows. Loudness enhancer strength is not pushed here.
        if (viewModel.equalizerManager.equalizer != null) {
            viewModel.equalizerManager.equalizer?.enabled = isEnabled
            viewModel.equalizerManager.applyBandLevels(preset.bandLevels)
            viewModel.equalizerManager.setBassBoostStrength(bassBoostStrength)
            viewModel.equalizerManager.setVirtualizerStrength(virtualizerStrength)
        }
        
        // Initial attach if session ID is already available
        val initialSessionId = viewModel.dualPlayerEngine.playerA.audioSessionId
        // A session id of 0 is skipped, so no attach is tried before the first player reports a
        // real session.
        if (initialSessionId != 0) {
            viewModel.equalizerManager.attachToAudioSession(initialSessionId)
        }
        // The support flags are read after the attach attempt above, so they reflect whatever that
        // attach found.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isBassBoostSupported = viewModel.equalizerManager.isBassBoostSupportedGlobal,
            isVirtualizerSupported = viewModel.equalizerManager.isVirtualizerSupportedGlobal
        )

        // Observe session ID
        viewModel.dualPlayerEngine.activeAudioSessionId.collect { sessionId ->
            if (sessionId != 0) {
                // Each non-zero id that the flow emits triggers a new attach; zeros are ignored.
                viewModel.equalizerManager.attachToAudioSession(sessionId)
            }
        }
    }
}
