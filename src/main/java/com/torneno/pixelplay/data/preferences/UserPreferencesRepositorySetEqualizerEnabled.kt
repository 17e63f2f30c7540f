/*
 * Sets the equalizer on/off flag under its key in a DataStore preferences edit.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setEqualizerEnabled(enabled: Boolean) {
    this[UserPreferencesRepository.PreferencesKeys.EQUALIZER_ENABLED] = enabled
}
