/*
 * Keeps the equalizer manager, the audio effects and the UI state in line with fifteen stored
 * preferences. The preference flows are merged into one EqSettings snapshot. For each snapshot,
 * the manager's state flows are set and the active preset is resolved. Effect values are then
 * pushed to the equalizer unless the user is currently changing it. Finally, the UI flags are
 * recomputed and the preset list is filtered again. invoke suspends for as long as the merged flow
 * is being collected.
 */
package com.torneno.pixelplay.presentation.viewmodel

import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.EqualizerViewMode
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

internal class EqualizerStateObserver(private val viewModel: EqualizerViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            // Combined flow for persistent settings (preferences)
            combine(
                userPreferencesRepository.equalizerEnabledFlow,
                userPreferencesRepository.equalizerPresetFlow,
                userPreferencesRepository.equalizerCustomBandsFlow,
                userPreferencesRepository.bassBoostEnabledFlow,
                userPreferencesRepository.bassBoostStrengthFlow,
                userPreferencesRepository.virtualizerEnabledFlow,
                userPreferencesRepository.virtualizerStrengthFlow,
                userPreferencesRepository.loudnessEnhancerEnabledFlow,
                userPreferencesRepository.loudnessEnhancerStrengthFlow,
                userPreferencesRepository.bassBoostDismissedFlow,
                userPreferencesRepository.virtualizerDismissedFlow,
                userPreferencesRepository.loudnessDismissedFlow,
                userPreferencesRepository.equalizerViewModeFlow,
                userPreferencesRepository.customPresetsFlow,
                userPreferencesRepository.pinnedPresetsFlow
            ) { values ->
                EqSettings(
                    enabled = values[0] as Boolean,
                    presetName = values[1] as String,
                    customBands = values[2] as List<Int>,
                    bassBoostEnabled = values[3] as Boolean,
                    bassBoostStrength = values[4] as Int,
                    virtualizerEnabled = values[5] as Boolean,
                    virtualizerStrength = values[6] as Int,
                    loudnessEnhancerEnabled = values[7] as Boolean,
                    loudnessEnhancerStrength = values[8] as Int,
                    bassBoostDismissed = values[9] as Boolean,
                    virtualizerDismissed = values[10] as Boolean,
                    loudnessDismissed = values[11] as Boolean,
                    viewMode = values[12] as String,
                    customPresets = values[13] as List<EqualizerPreset>,
                    pinnedPresets = values[14] as List<String>
                )
            }.collect { settings ->
                // Update EqualizerManager base settings
                equalizerManager._isEnabled.value = settings.enabled
                // These state flows are set on every emission, even when the DSP writes below are
                // skipped.
                equalizerManager._bassBoostEnabled.value = settings.bassBoostEnabled
                equalizerManager._bassBoostStrength.value = settings.bassBoostStrength
                equalizerManager._virtualizerEnabled.value = settings.virtualizerEnabled
                equalizerManager._virtualizerStrength.value = settings.virtualizerStrength
                equalizerManager._loudnessEnhancerEnabled.value = settings.loudnessEnhancerEnabled
                equalizerManager._loudnessEnhancerStrength.value = settings.loudnessEnhancerStrength

                // Same rule as on startup: only "custom" takes its bands from the stored custom
                // band list; a saved custom preset is found by its name.
                val activePreset = if (settings.presetName == "custom") {
                    EqualizerPreset("custom", "CUSTOM", settings.customBands, isCustom = true)
                } else {
                    // find returns the first match, so if two saved presets share a name, the
                    // earlier one in the list is used.
                    settings.customPresets.find { it.name == settings.presetName }
                        ?: EqualizerPreset.fromName(settings.presetName)
                }
                
                // Only update names/bands if they changed
                if (equalizerManager.currentPresetName.value != activePreset.name) {
                     equalizerManager._currentPresetName.value = activePreset.name
                }
                // Lists are compared by content, so a new list holding the same levels is not
                // reassigned.
                if (equalizerManager.bandLevels.value != activePreset.bandLevels) {
                     equalizerManager._bandLevels.value = activePreset.bandLevels
                }

                // Skip immediate DSP writes while the user is changing the EQ
                if (!_isUserMutatingEq.get()) {
                    equalizerManager.setEnabled(settings.enabled)
                    // When no equalizer exists yet, an attach is tried with the current active
                    // session id, which may be 0. The null check below then decides whether any
                    // effect values are written.
                    if (equalizerManager.equalizer == null) {
                        equalizerManager.attachToAudioSession(dualPlayerEngine.activeAudioSessionId.value)
                    }
                    if (equalizerManager.equalizer != null) {
                        // When enabled, each preset level is written to the band at its list
                        // index. When disabled, clearGain runs instead. The bass boost and
                        // virtualizer calls below run in both cases.
                        if (settings.enabled) {
                            activePreset.bandLevels.forEachIndexed { index, level ->
                                equalizerManager.setBandLevel(index, level)
                            }
                        } else {
                            equalizerManager.clearGain()
                        }
                        equalizerManager.setBassBoostEnabled(settings.bassBoostEnabled)
                        equalizerManager.setBassBoostStrength(settings.bassBoostStrength)
                        equalizerManager.setVirtualizerEnabled(settings.virtualizerEnabled)
                        equalizerManager.setVirtualizerStrength(settings.virtualizerStrength)
                        // Loudness enhancer strength is not applied here
                    }
                }

                // Sync UI state from Prefs
                _uiState.update { current ->
                    val newViewMode = runCatching { EqualizerViewMode.valueOf(settings.viewMode) }.getOrDefault(EqualizerViewMode.GRAPHIC)
                    val isBassBoostSupported = equalizerManager.isBassBoostSupportedGlobal
                    val isVirtualizerSupported = equalizerManager.isVirtualizerSupportedGlobal
                    
                    // Show if supported and not dismissed by the user, unless enabled
                    val showBassBoost = isBassBoostSupported && (!settings.bassBoostDismissed || settings.bassBoostEnabled)
                    val showVirtualizer = isVirtualizerSupported && (!settings.virtualizerDismissed || settings.virtualizerEnabled)
                    val showLoudness = !settings.loudnessDismissed || settings.loudnessEnhancerEnabled

                    // If no compared field differs, current is returned unchanged, so the update
                    // leaves the same state object in place.
                    if (current.viewMode != newViewMode || 
                        current.isBassBoostSupported != isBassBoostSupported || 
                        current.isVirtualizerSupported != isVirtualizerSupported ||
                        current.isBassBoostAvailable != showBassBoost ||
                        current.isVirtualizerAvailable != showVirtualizer ||
                        current.isLoudnessAvailable != showLoudness ||
                        current.systemEqDetected != equalizerManager.isSystemEqDetected ||
                        current.systemEqApp != equalizerManager.systemEqAppName
                    ) {
                        current.copy(
                            viewMode = newViewMode,
                            isBassBoostSupported = isBassBoostSupported,
                            isVirtualizerSupported = isVirtualizerSupported,
                            isBassBoostAvailable = showBassBoost,
                            isVirtualizerAvailable = showVirtualizer,
                            isLoudnessAvailable = showLoudness,
                            systemEqDetected = equalizerManager.isSystemEqDetected,
                            systemEqApp = equalizerManager.systemEqAppName
                        )
                    } else {
                        current
                    }
                }

                // Filter and sort presets (combining standard with pinned state)
                equalizerManager.filterAndSortPresets(settings.customPresets, settings.pinnedPresets)
            }
        }
    }
}

/**
 * Typed snapshot of one combined emission. Each field takes the value at the combine index that
 * matches its position here.
 */
private data class EqSettings(
    val enabled: Boolean,
    val presetName: String,
    val customBands: List<Int>,
    val bassBoostEnabled: Boolean,
    val bassBoostStrength: Int,
    val virtualizerEnabled: Boolean,
    val virtualizerStrength: Int,
    val loudnessEnhancerEnabled: Boolean,
    val loudnessEnhancerStrength: Int,
    val bassBoostDismissed: Boolean,
    val virtualizerDismissed: Boolean,
    val loudnessDismissed: Boolean,
    val viewMode: String,
    val customPresets: List<EqualizerPreset>,
    val pinnedPresets: List<String>
)
