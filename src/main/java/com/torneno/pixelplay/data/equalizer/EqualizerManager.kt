/*
 * Keeps the equalizer and effect settings in state flows and pushes them to Android audio effects
 * bound to one audio session. Every setter writes its flow first and then the effect, if one
 * exists, so settings changed while no session is attached are kept. attachToAudioSession releases
 * the old effects, builds new ones for the session and replays the stored values onto them.
 * release frees the effects and forgets the session, after which setters only change the flows.
 * The list of preset tabs is derived on its own, from pinned names and custom presets.
 */
package com.torneno.pixelplay.data.equalizer

import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Virtualizer
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Holds the equalizer and effect settings and applies them to the audio effects of the player's
 * audio session. Band levels are in dB; the Equalizer takes millibels.
 */
class EqualizerManager(private val context: Context) {

    var equalizer: Equalizer? = null
    var bassBoost: BassBoost? = null
        private set
    var virtualizer: Virtualizer? = null
        private set
    var loudnessEnhancer: LoudnessEnhancer? = null
        private set
    /**
     * Session the effects belong to; 0 means none, which release restores so the next attach
     * always rebuilds.
     */
    private var audioSessionId = 0

    /**
     * Internal so code in this module can set a value without touching an effect; such a value
     * reaches the effect on the next attach.
     */
    internal val _isEnabled = MutableStateFlow(false)
    val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()
    internal val _currentPresetName = MutableStateFlow(EqualizerPreset.FLAT.name)
    val currentPresetName: StateFlow<String> = _currentPresetName.asStateFlow()
    internal val _bandLevels = MutableStateFlow(EqualizerPreset.FLAT.bandLevels)
    val bandLevels: StateFlow<List<Int>> = _bandLevels.asStateFlow()
    internal val _bassBoostEnabled = MutableStateFlow(false)
    val bassBoostEnabled: StateFlow<Boolean> = _bassBoostEnabled.asStateFlow()
    internal val _bassBoostStrength = MutableStateFlow(0)
    val bassBoostStrength: StateFlow<Int> = _bassBoostStrength.asStateFlow()
    internal val _virtualizerEnabled = MutableStateFlow(false)
    val virtualizerEnabled: StateFlow<Boolean> = _virtualizerEnabled.asStateFlow()
    internal val _virtualizerStrength = MutableStateFlow(0)
    val virtualizerStrength: StateFlow<Int> = _virtualizerStrength.asStateFlow()
    internal val _loudnessEnhancerEnabled = MutableStateFlow(false)
    val loudnessEnhancerEnabled: StateFlow<Boolean> = _loudnessEnhancerEnabled.asStateFlow()
    internal val _loudnessEnhancerStrength = MutableStateFlow(0)
    val loudnessEnhancerStrength: StateFlow<Int> = _loudnessEnhancerStrength.asStateFlow()

    // The pinned presets, built-in and custom, in the order the tab row shows them.
    private val _availablePresets = MutableStateFlow(EqualizerPreset.ALL_PRESETS)
    val availablePresets: StateFlow<List<EqualizerPreset>> = _availablePresets.asStateFlow()

    /** Centre frequencies of the five bands, in Hz. */
    val bandCenters = listOf(60, 230, 910, 3600, 14000)

    /**
     * Each lazy looks up the device's effect list once and keeps the answer; a failing query
     * counts as not supported.
     */
    val isBassBoostSupportedGlobal: Boolean by lazy { isEffectAvailable(AudioEffect.EFFECT_TYPE_BASS_BOOST) }
    val isVirtualizerSupportedGlobal: Boolean by lazy { isEffectAvailable(AudioEffect.EFFECT_TYPE_VIRTUALIZER) }

    // Another app that offers the system's audio effect panel also shapes the sound.
    val systemEqAppName: String? by lazy {
        val panel = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
        context.packageManager.queryIntentActivities(panel, 0)
            .firstOrNull { it.activityInfo.packageName != context.packageName }
            ?.loadLabel(context.packageManager)?.toString()
    }
    val isSystemEqDetected: Boolean get() = systemEqAppName != null

    private fun isEffectAvailable(type: UUID): Boolean =
        runCatching { AudioEffect.queryEffects().any { it.type == type } }.getOrDefault(false)

    /** Creates the effects on the session and gives them the current settings. */
    fun attachToAudioSession(sessionId: Int) {
        // The same session with a live equalizer needs no rebuild; if the equalizer failed to
        // build before, the same id rebuilds and so retries.
        if (sessionId == audioSessionId && equalizer != null) return
        release()
        audioSessionId = sessionId
        equalizer = runCatching { Equalizer(0, sessionId) }
            .onFailure { Timber.tag("EqualizerManager").e(it, "No equalizer for session %d", sessionId) }
            .getOrNull()
        // Bass boost and virtualizer are only built when the device lists that effect type, and a
        // failed build leaves them null without a log; the loudness enhancer below has no such
        // check.
        if (isBassBoostSupportedGlobal) bassBoost = runCatching { BassBoost(0, sessionId) }.getOrNull()
        if (isVirtualizerSupportedGlobal) virtualizer = runCatching { Virtualizer(0, sessionId) }.getOrNull()
        loudnessEnhancer = runCatching { LoudnessEnhancer(sessionId) }.getOrNull()

        // Replays the stored settings onto the new effects; each setter writes the same value back
        // to its flow, which a StateFlow does not emit again because it is equal.
        setEnabled(_isEnabled.value)
        // With the equalizer off its bands go to 0 dB, but _bandLevels keeps the curve, so a later
        // attach with the equalizer on applies it again.
        if (_isEnabled.value) applyBandLevels(_bandLevels.value) else clearGain()
        setBassBoostEnabled(_bassBoostEnabled.value)
        setBassBoostStrength(_bassBoostStrength.value)
        setVirtualizerEnabled(_virtualizerEnabled.value)
        setVirtualizerStrength(_virtualizerStrength.value)
        setLoudnessEnhancerEnabled(_loudnessEnhancerEnabled.value)
        setLoudnessEnhancerStrength(_loudnessEnhancerStrength.value)
    }

    fun setEnabled(enabled: Boolean) {
        _isEnabled.value = enabled
        equalizer?.enabled = enabled
    }

    /**
     * Converts dB to millibels: level 6 on band 0 sets 600 mB. Indices past the device's band
     * count are dropped, and _bandLevels is not changed here.
     */
    fun setBandLevel(index: Int, level: Int) {
        val eq = equalizer ?: return
        if (index < eq.numberOfBands) eq.setBandLevel(index.toShort(), (level * 100).toShort())
    }

    /**
     * Applies by position: on a five-band device, seven levels set five bands, and three levels
     * leave bands 3 and 4 as they were.
     */
    fun applyBandLevels(levels: List<Int>) = levels.forEachIndexed(::setBandLevel)

    /** Sets every band to 0 dB, leaving the stored curve as it is. */
    fun clearGain() {
        val eq = equalizer ?: return
        for (band in 0 until eq.numberOfBands) eq.setBandLevel(band.toShort(), 0)
    }

    fun setBassBoostEnabled(enabled: Boolean) {
        _bassBoostEnabled.value = enabled
        bassBoost?.enabled = enabled
    }

    fun setBassBoostStrength(strength: Int) {
        _bassBoostStrength.value = strength
        bassBoost?.setStrength(strength.toShort())
    }

    fun setVirtualizerEnabled(enabled: Boolean) {
        _virtualizerEnabled.value = enabled
        virtualizer?.enabled = enabled
    }

    fun setVirtualizerStrength(strength: Int) {
        _virtualizerStrength.value = strength
        virtualizer?.setStrength(strength.toShort())
    }

    fun setLoudnessEnhancerEnabled(enabled: Boolean) {
        _loudnessEnhancerEnabled.value = enabled
        loudnessEnhancer?.enabled = enabled
    }

    /** The target gain in millibels. */
    fun setLoudnessEnhancerStrength(strength: Int) {
        _loudnessEnhancerStrength.value = strength
        loudnessEnhancer?.setTargetGain(strength)
    }

    /** Keeps the pinned presets, built-in or custom, in the pinned order. */
    fun filterAndSortPresets(customPresets: List<EqualizerPreset>, pinnedPresetNames: List<String>) {
        val all = EqualizerPreset.ALL_PRESETS + customPresets
        // Order follows pinnedPresetNames and names matching no preset are dropped; built-ins are
        // searched first, so a custom preset with a built-in's name is never picked. Pinned
        // ["rock", "mine", "gone"] with a custom "mine" gives [ROCK, mine].
        _availablePresets.value = pinnedPresetNames.mapNotNull { name -> all.find { it.name == name } }
    }

    fun release() {
        // Frees the native effects; nulling the fields turns the effect half of each setter into a
        // no-op.
        listOfNotNull(equalizer, bassBoost, virtualizer, loudnessEnhancer).forEach { it.release() }
        equalizer = null
        bassBoost = null
        virtualizer = null
        loudnessEnhancer = null
        audioSessionId = 0
    }
}
