/*
 * Keeps the user's playlists and each playlist's song order as eager StateFlows, and turns each
 * user action into a write launched on viewModelScope. Creating, deleting and editing go to the
 * playlist repository, while both StateFlows and the order modes come from the user preferences
 * repository. Every content edit goes through editPlaylist as a function from the old playlist to
 * the new one, so none of them needs the current list in hand.
 */
package com.torneno.pixelplay.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.preferences.PlaylistPreferencesRepository
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import java.util.UUID
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The user's playlists: made, renamed and re-covered, filled and emptied, and each one's song order. */
class PlaylistViewModel(
    private val playlistPreferencesRepository: PlaylistPreferencesRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * Eagerly started, so collection begins when the ViewModel is built and lasts until
     * viewModelScope ends. Until the first emission it holds emptyList(), which looks the same as
     * a user with no playlists.
     */
    val playlists: StateFlow<List<Playlist>> = userPreferencesRepository.userPlaylistsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Playlist id to the order its songs are shown and played in. */
    val playlistSongOrderModes: StateFlow<Map<String, String>> = userPreferencesRepository.playlistSongOrderModesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * The id is a random UUID string, so two calls with the same name give two playlists. A null
     * songIds becomes an empty list, and the write finishes after this returns.
     */
    fun createPlaylist(
        name: String,
        songIds: List<String>? = null,
        isAiGenerated: Boolean = false,
        coverImageUri: String? = null,
        coverColor: Int? = null,
        coverIcon: String? = null,
        cropScale: Float = 1f,
        cropPanX: Float = 0f,
        cropPanY: Float = 0f,
        coverShapeType: String? = null,
        coverShapeDetail1: Float? = null,
        coverShapeDetail2: Float? = null,
        coverShapeDetail3: Float? = null,
        coverShapeDetail4: Float? = null,
    ) {
        // The arguments go in by position, so their order here has to follow Playlist's
        // constructor; a reorder there would move values between fields of the same type without
        // any error.
        val playlist = Playlist(
            UUID.randomUUID().toString(), name, songIds ?: emptyList(), isAiGenerated, coverImageUri, coverColor, coverIcon,
            cropScale, cropPanX, cropPanY, coverShapeType, coverShapeDetail1, coverShapeDetail2, coverShapeDetail3, coverShapeDetail4,
        )
        viewModelScope.launch { playlistPreferencesRepository.createPlaylist(playlist) }
    }

    /** The edit screen's Save: a new name and cover, as its onSave sends them; the songs stay. */
    fun updatePlaylist(
        playlistId: String,
        name: String,
        coverImageUri: String?,
        coverColor: Int?,
        coverIcon: String?,
        cropScale: Float?,
        cropPanX: Float?,
        cropPanY: Float?,
        coverShapeType: String?,
        coverShapeDetail1: Float?,
        coverShapeDetail2: Float?,
        coverShapeDetail3: Float?,
        coverShapeDetail4: Float?,
    ) = editPlaylist(playlistId) {
        // Every cover field is replaced, so a null uri, color, icon or shape clears it. Only the
        // three crop values fall back, to the same 1f, 0f, 0f defaults createPlaylist uses; for
        // example, a null cropScale gives 1f. The id and songIds stay as copy keeps them.
        it.copy(
            name = name, coverImageUri = coverImageUri, coverColorArgb = coverColor, coverIconName = coverIcon,
            cropScale = cropScale ?: 1f, cropPanX = cropPanX ?: 0f, cropPanY = cropPanY ?: 0f, coverShapeType = coverShapeType,
            coverShapeDetail1 = coverShapeDetail1, coverShapeDetail2 = coverShapeDetail2,
            coverShapeDetail3 = coverShapeDetail3, coverShapeDetail4 = coverShapeDetail4,
        )
    }

    /** Adds the songs the playlist does not hold yet, after its own. */
    fun addSongsToPlaylist(playlistId: String, songIds: List<String>) =
        editPlaylist(playlistId) { playlist -> playlist.copy(songIds = playlist.songIds + songIds.filterNot { it in playlist.songIds }) }

    /**
     * List minus an element drops only its first match, so removing a from [a, b, a] leaves [b,
     * a]; a songId that is not in the list leaves it unchanged.
     */
    fun removeSongFromPlaylist(playlistId: String, songId: String) =
        editPlaylist(playlistId) { playlist -> playlist.copy(songIds = playlist.songIds - songId) }

    /**
     * This returns before the repository has deleted anything. The order mode stored under this id
     * in user preferences is not touched here.
     */
    fun deletePlaylist(playlistId: String) {
        viewModelScope.launch { playlistPreferencesRepository.deletePlaylist(playlistId) }
    }

    /**
     * modeValue is stored as given. This ViewModel never sets playlistSongOrderModes itself; it
     * only mirrors the repository flow.
     */
    fun setPlaylistSongOrderMode(playlistId: String, modeValue: String) {
        viewModelScope.launch { userPreferencesRepository.setPlaylistSongOrderMode(playlistId, modeValue) }
    }

    /**
     * The change is handed to the repository rather than applied here, so it runs on whatever
     * playlist the repository passes it for playlistId, not on the playlists state above. A write
     * still running when the ViewModel is cleared is cancelled along with viewModelScope.
     */
    private fun editPlaylist(playlistId: String, change: (Playlist) -> Playlist) {
        viewModelScope.launch { playlistPreferencesRepository.updatePlaylist(playlistId, change) }
    }
}
