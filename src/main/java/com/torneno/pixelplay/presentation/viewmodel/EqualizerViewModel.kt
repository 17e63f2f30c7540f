/*
 * Merges the view model's own screen state with the equalizer manager's flows into one uiState,
 * and turns user actions into preference writes. Most setters only write preferences. Moving a
 * band and changing the loudness enhancer also change the manager at once, so the screen updates
 * without waiting for the write. Init launches two helpers, each given this view model, as is each
 * helper that saves a custom preset or resets the pinned presets. _isUserMutatingEq is raised for
 * the length of a band write of the user's own.
 */
package com.torneno.pixelplay.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torneno.pixelplay.data.equalizer.EqualizerManager
import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.EqualizerViewMode
import com.torneno.pixelplay.data.service.player.DualPlayerEngine
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the Equalizer screen shows: the curve, the presets, the effects and which cards appear. */
data class EqualizerUiState(
    val isEnabled: Boolean = false,
    val currentPresetName: String = EqualizerPreset.FLAT.name,
    val bandLevels: List<Int> = EqualizerPreset.FLAT.bandLevels,
    val presets: List<EqualizerPreset> = EqualizerPreset.ALL_PRESETS,
    val bassBoostEnabled: Boolean = false,
    val bassBoostStrength: Int = 0,
    val virtualizerEnabled: Boolean = false,
    val virtualizerStrength: Int = 0,
    val loudnessEnhancerEnabled: Boolean = false,
    val loudnessEnhancerStrength: Int = 0,
    val viewMode: EqualizerViewMode = EqualizerViewMode.GRAPHIC,
    val isBassBoostSupported: Boolean = false,
    val isVirtualizerSupported: Boolean = false,
    val isBassBoostAvailable: Boolean = false,
    val isVirtualizerAvailable: Boolean = false,
    val isLoudnessAvailable: Boolean = false,
    val systemEqDetected: Boolean = false,
    val systemEqApp: String? = null,
)

/**
 * The underscored fields are public, so the helpers that receive this view model can reach them.
 */
class EqualizerViewModel(
    val equalizerManager: EqualizerManager,
    val dualPlayerEngine: DualPlayerEngine,
    val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * Holds the fields no manager flow feeds, such as the view mode, the support and availability
     * flags and the system equalizer notice. Its copies of the manager's values are always
     * replaced in uiState.
     */
    val _uiState = MutableStateFlow(EqualizerUiState())

    // Set while a band write of the user's own is on its way to the preferences.
    val _isUserMutatingEq = AtomicBoolean(false)

    /**
     * The typed combine overloads take at most five flows, so the six effect flows go through the
     * vararg form. Their values arrive as an untyped list, cast back by index, so the order of the
     * six must match indices 0 to 5. Eagerly sharing keeps value current from construction, even
     * with no collector.
     */
    val uiState: StateFlow<EqualizerUiState> = combine(
        _uiState,
        equalizerManager.isEnabled,
        equalizerManager.currentPresetName,
        equalizerManager.bandLevels,
        equalizerManager.availablePresets,
    ) { state, enabled, presetName, bands, presets ->
        state.copy(isEnabled = enabled, currentPresetName = presetName, bandLevels = bands, presets = presets)
    }.combine(
        combine(
            equalizerManager.bassBoostEnabled,
            equalizerManager.bassBoostStrength,
            equalizerManager.virtualizerEnabled,
            equalizerManager.virtualizerStrength,
            equalizerManager.loudnessEnhancerEnabled,
            equalizerManager.loudnessEnhancerStrength,
        ) { it.toList() }
    ) { state, effects ->
        state.copy(
            bassBoostEnabled = effects[0] as Boolean,
            bassBoostStrength = effects[1] as Int,
            virtualizerEnabled = effects[2] as Boolean,
            virtualizerStrength = effects[3] as Int,
            loudnessEnhancerEnabled = effects[4] as Boolean,
            loudnessEnhancerStrength = effects[5] as Int,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, EqualizerUiState())

    /**
     * Each helper runs in its own coroutine, so launching one first does not make it finish first.
     */
    init {
        viewModelScope.launch { EqualizerInitializer(this@EqualizerViewModel)() }
        viewModelScope.launch { EqualizerStateObserver(this@EqualizerViewModel)() }
    }

    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch { userPreferencesRepository.setEqualizerEnabled(enabled) }
    }

    /** The preset's bands become the current curve. */
    fun selectPreset(preset: EqualizerPreset) {
        viewModelScope.launch {
            // Both writes run in one coroutine, the bands first and then the preset name.
            userPreferencesRepository.setEqualizerCustomBands(preset.bandLevels)
            userPreferencesRepository.setEqualizerPreset(preset.name)
        }
    }

    /** Moves one band; the curve is then the "custom" preset. */
    fun setBandLevel(bandIndex: Int, level: Int) {
        // A bandIndex outside the list throws here, before any state changes. Example: bands [0,
        // 300, 0, -200, 0] with setBandLevel(1, 500) become [0, 500, 0, -200, 0], under the preset
        // "custom".
        val bands = equalizerManager.bandLevels.value.toMutableList().apply { set(bandIndex, level) }
        // The flag is raised before the manager's flows change and lowered only after both
        // preference writes, so a check of it covers the whole write.
        _isUserMutatingEq.set(true)
        // Writing the manager's flows directly changes uiState at once, ahead of the preference
        // round trip.
        equalizerManager._bandLevels.value = bands
        equalizerManager._currentPresetName.value = "custom"
        equalizerManager.setBandLevel(bandIndex, level)
        viewModelScope.launch {
            userPreferencesRepository.setEqualizerCustomBands(bands)
            userPreferencesRepository.setEqualizerPreset("custom")
            _isUserMutatingEq.set(false)
        }
    }

    fun togglePinPreset(name: String) {
        viewModelScope.launch {
            val pinned = userPreferencesRepository.pinnedPresetsFlow.first()
            // A name already pinned is removed; any other name is appended.
            userPreferencesRepository.setPinnedPresets(if (name in pinned) pinned - name else pinned + name)
        }
    }

    fun saveCustomPreset(name: String) {
        viewModelScope.launch { CustomPresetSaver(this@EqualizerViewModel, name)() }
    }

    fun resetPinnedPresetsToDefault() {
        viewModelScope.launch { PinnedPresetsResetter(this@EqualizerViewModel)() }
    }

    fun cycleViewMode() {
        val modes = EqualizerViewMode.entries
        // Reads the mode from _uiState, which the combine passes through unchanged. The modulo
        // wraps the last mode to the first: with three modes, ordinal 2 gives (2 + 1) % 3 = 0.
        val next = modes[(_uiState.value.viewMode.ordinal + 1) % modes.size]
        viewModelScope.launch { userPreferencesRepository.setEqualizerViewMode(next) }
    }

    fun setBassBoostEnabled(enabled: Boolean) {
        viewModelScope.launch { userPreferencesRepository.setBassBoostEnabled(enabled) }
    }

    /**
     * The strength goes to the preferences as given; nothing here checks its range.
     */
    fun setBassBoostStrength(strength: Int) {
        viewModelScope.launch { userPreferencesRepository.setBassBoostStrength(strength) }
    }

    fun setVirtualizerEnabled(enabled: Boolean) {
        viewModelScope.launch { userPreferencesRepository.setVirtualizerEnabled(enabled) }
    }

    fun setVirtualizerStrength(strength: Int) {
        viewModelScope.launch { userPreferencesRepository.setVirtualizerStrength(strength) }
    }

    // The preferences observer leaves the loudness enhancer alone, so it is applied here.
    fun setLoudnessEnhancerEnabled(enabled: Boolean) {
        // The manager applies the change before the write starts, so the effect does not wait for
        // it.
        equalizerManager.setLoudnessEnhancerEnabled(enabled)
        viewModelScope.launch { userPreferencesRepository.setLoudnessEnhancerEnabled(enabled) }
    }

    fun setLoudnessEnhancerStrength(strength: Int) {
        equalizerManager.setLoudnessEnhancerStrength(strength)
        viewModelScope.launch { userPreferencesRepository.setLoudnessEnhancerStrength(strength) }
    }

    fun setBassBoostDismissed() {
        viewModelScope.launch { userPreferencesRepository.setBassBoostDismissed() }
    }

    fun setVirtualizerDismissed() {
        viewModelScope.launch { userPreferencesRepository.setVirtualizerDismissed() }
    }

    fun setLoudnessDismissed() {
        viewModelScope.launch { userPreferencesRepository.setLoudnessDismissed() }
    }
}
