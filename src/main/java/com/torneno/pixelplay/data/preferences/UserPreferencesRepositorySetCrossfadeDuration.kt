/*
 * Stores the given crossfade duration integer, unchanged, under its key in a preferences edit.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCrossfadeDuration(duration: Int) {
    this[UserPreferencesRepository.PreferencesKeys.CROSSFADE_DURATION] = duration
}
