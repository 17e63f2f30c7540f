package com.torneno.pixelplay.presentation.components

import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel

/**
 * A selection dialog's confirm: makes a playlist named as given of the [songs] whose ids were
 * selected, in the order of [songs], or nothing when no song matches.
 */
class CreatePlaylistFromSelection(
    private val songs: List<Song>,
    private val playlistViewModel: PlaylistViewModel,
) : (String, Set<String>) -> Unit {
    override fun invoke(name: String, selectedIds: Set<String>) {
        val songIds = songs.filter { selectedIds.contains(it.id) }.map { it.id }
        if (songIds.isNotEmpty()) {
            playlistViewModel.createPlaylist(name, songIds)
        }
    }
}
