/*
 * Keeps each song's lyrics offset in milliseconds inside one JSON map from song id to offset,
 * stored under a single string key. Each call decodes the whole map, changes one song's entry and
 * writes the map back, so other songs' offsets survive.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal fun UserPreferencesRepository.setLyricsSyncOffset(
    preferences: MutablePreferences,
    offsetMs: Int,
    songId: String,
) {
    // Unreadable stored offsets are discarded and replaced by an empty map
    val currentOffsets = preferences[PreferencesKeys.LYRICS_SYNC_OFFSETS]?.let {
        try {
            json.decodeFromString<Map<String, Int>>(it).toMutableMap()
        } catch (e: Exception) {
            mutableMapOf()
        }
    } ?: mutableMapOf()

    // A zero offset removes the song's entry
    if (offsetMs == 0) {
        // Removing an id that is absent changes nothing. For example, resetting {b:-100} for song
        // a still gives {b:-100}.
        currentOffsets.remove(songId)
    } else {
        currentOffsets.put(songId, offsetMs)
    }

    // An emptied map is still saved as {} rather than removing the key.
    preferences[PreferencesKeys.LYRICS_SYNC_OFFSETS] = json.encodeToString(currentOffsets)
}
