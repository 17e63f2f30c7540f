/*
 * Writes the loudness enhancer strength into the given MutablePreferences exactly as passed, with
 * no clamping to any range.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setLoudnessEnhancerStrength(preferences: MutablePreferences, strength: Int) {
    preferences[PreferencesKeys.LOUDNESS_ENHANCER_STRENGTH] = strength
}
