/*
 * Calling an instance with a MutablePreferences writes its preset string under the equalizer
 * preset key.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetEqualizerPresetEdit(
    private val preset: String,
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.EQUALIZER_PRESET] = preset
    }
}
