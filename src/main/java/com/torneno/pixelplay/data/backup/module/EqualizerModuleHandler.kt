/*
 * Backs up the equalizer and audio effect preferences. PreferenceKeysModuleHandler does all the
 * counting, exporting, restoring and rollback; this class only supplies the section and the key
 * set those steps work on.
 */
package com.torneno.pixelplay.data.backup.module

import com.google.gson.Gson
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

class EqualizerModuleHandler(
    userPreferencesRepository: UserPreferencesRepository,
    gson: Gson
) : PreferenceKeysModuleHandler(userPreferencesRepository, gson, EQUALIZER_KEYS) {

    override val section: BackupSection = BackupSection.EQUALIZER

    /**
     * The set lives in the companion so it already exists when the superclass constructor receives
     * it. Keys are turned into their name strings because the base class matches stored entries by
     * name. Restore clears every name here, so a key added to this set is wiped whenever a backup
     * lacks it.
     */
    companion object {
        // The equalizer and audio effect settings, presets included.
        val EQUALIZER_KEYS: Set<String> = setOf(
            PreferencesKeys.EQUALIZER_ENABLED,
            PreferencesKeys.EQUALIZER_PRESET,
            PreferencesKeys.EQUALIZER_CUSTOM_BANDS,
            PreferencesKeys.VIEW_MODE,
            PreferencesKeys.PINNED_PRESETS,
            PreferencesKeys.CUSTOM_PRESETS,
            PreferencesKeys.LOUDNESS_ENHANCER_ENABLED,
            PreferencesKeys.LOUDNESS_ENHANCER_STRENGTH,
            PreferencesKeys.LOUDNESS_DISMISSED,
            PreferencesKeys.VIRTUALIZER_ENABLED,
            PreferencesKeys.VIRTUALIZER_DISMISSED,
            PreferencesKeys.VIRTUALIZER_STRENGTH,
            PreferencesKeys.BASS_BOOST_ENABLED,
            PreferencesKeys.BASS_BOOST_STRENGTH,
            PreferencesKeys.BASS_BOOST_DISMISSED
        ).map { it.name }.toSet()
    }
}
