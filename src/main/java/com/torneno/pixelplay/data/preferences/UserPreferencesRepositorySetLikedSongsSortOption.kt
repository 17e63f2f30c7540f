/*
 * Saves the liked-songs sort option key into the supplied MutablePreferences, overwriting the
 * previous key without validating it.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setLikedSongsSortOption(preferences: MutablePreferences, optionKey: String) {
    preferences[PreferencesKeys.LIKED_SONGS_SORT_OPTION] = optionKey
}
