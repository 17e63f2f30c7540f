/*
 * Sets the LOUDNESS_DISMISSED flag to true in the given MutablePreferences. This function offers
 * no way to set it back to false.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setLoudnessDismissed(preferences: MutablePreferences) {
    preferences[PreferencesKeys.LOUDNESS_DISMISSED] = true
}
