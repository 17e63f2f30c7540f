/*
 * Stores the loudness enhancer on/off flag in the caller's MutablePreferences, so saving it
 * depends on whoever supplies them.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setLoudnessEnhancerEnabled(preferences: MutablePreferences, enabled: Boolean) {
    preferences[PreferencesKeys.LOUDNESS_ENHANCER_ENABLED] = enabled
}
