package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.edit
import com.torneno.pixelplay.data.model.Playlist
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.builtins.ListSerializer

/**
 * The playlist store. The playlists themselves are kept under
 * UserPreferencesRepository.PreferencesKeys.USER_PLAYLISTS, and read through its userPlaylistsFlow.
 */
@Singleton
class PlaylistPreferencesRepository @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
) {
    suspend fun createPlaylist(playlist: Playlist) = editPlaylists { it + playlist }

    /** Changes the stored playlist [playlistId] as it stands when the change is written. */
    suspend fun updatePlaylist(playlistId: String, change: (Playlist) -> Playlist) =
        editPlaylists { playlists -> playlists.map { if (it.id == playlistId) change(it) else it } }

    suspend fun deletePlaylist(playlistId: String) = editPlaylists { playlists -> playlists.filterNot { it.id == playlistId } }

    /** Rewrites the stored list; unreadable JSON counts as no playlists, as the flow reads it. */
    private suspend fun editPlaylists(transform: (List<Playlist>) -> List<Playlist>) {
        val serializer = ListSerializer(Playlist.serializer())
        val json = userPreferencesRepository.json
        userPreferencesRepository.dataStore.edit { preferences ->
            val key = UserPreferencesRepository.PreferencesKeys.USER_PLAYLISTS
            val current = preferences[key]?.let { runCatching { json.decodeFromString(serializer, it) }.getOrNull() } ?: emptyList()
            preferences[key] = json.encodeToString(serializer, transform(current))
        }
    }
}
