/*
 * Saves the playlists sort option key as a plain string, replacing any earlier value.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setPlaylistsSortOption(optionKey: String) {
    set(UserPreferencesRepository.PreferencesKeys.PLAYLISTS_SORT_OPTION, optionKey)
}
