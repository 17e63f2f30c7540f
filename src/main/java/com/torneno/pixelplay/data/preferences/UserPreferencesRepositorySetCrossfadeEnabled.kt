/*
 * Sets the crossfade on/off flag under its key in a DataStore preferences edit.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCrossfadeEnabled(enabled: Boolean) {
    this[UserPreferencesRepository.PreferencesKeys.IS_CROSSFADE_ENABLED] = enabled
}
