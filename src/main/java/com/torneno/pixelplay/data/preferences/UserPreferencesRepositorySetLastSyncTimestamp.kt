/*
 * Stores the last sync timestamp as a Long in the given MutablePreferences, replacing any earlier
 * value. Nothing is written to disk here.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setLastSyncTimestamp(preferences: MutablePreferences, timestamp: Long) {
    preferences[PreferencesKeys.LAST_SYNC_TIMESTAMP] = timestamp
}
