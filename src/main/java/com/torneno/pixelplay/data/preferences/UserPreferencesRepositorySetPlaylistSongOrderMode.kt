/*
 * Records one playlist's song order mode in a map from playlist id to mode, kept as a single JSON
 * string preference, by decoding, updating and re-encoding that map.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal suspend fun MutablePreferences.setPlaylistSongOrderMode(
    repository: UserPreferencesRepository,
    playlistId: String,
    modeValue: String
) {
    // A missing or undecodable stored string falls back to an empty map, so only the new entry is
    // then written back.
    val currentModes = get(UserPreferencesRepository.PreferencesKeys.PLAYLIST_SONG_ORDER_MODES)
        ?.let { raw ->
            runCatching {
                repository.json.decodeFromString(
                    MapSerializer(String.serializer(), String.serializer()),
                    raw
                )
            }.getOrNull()
        }
        ?: emptyMap()
    // Calling put replaces any earlier mode stored for the same playlist id.
    val updated = currentModes.toMutableMap().apply { put(playlistId, modeValue) }
    set(
        UserPreferencesRepository.PreferencesKeys.PLAYLIST_SONG_ORDER_MODES,
        repository.json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            updated
        )
    )
}
