/*
 * Saves the songs sort option key and, in the same edit, sets the migrated flag to true.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setSongsSortOption(optionKey: String) {
    set(UserPreferencesRepository.PreferencesKeys.SONGS_SORT_OPTION, optionKey)
    set(UserPreferencesRepository.PreferencesKeys.SONGS_SORT_OPTION_MIGRATED, true)
}
