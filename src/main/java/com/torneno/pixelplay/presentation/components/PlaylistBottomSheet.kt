/*
 * Shows a header with a close button, then one chip per playlist. Picking a chip asks the view
 * model to add the song to that playlist and then closes the sheet.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel

/** The add-to-playlist sheet: the user's playlists, ticked where they hold [song]; a tap adds it. */
fun PlaylistBottomSheet(song: Song, playlists: List<Playlist>, playlistViewModel: PlaylistViewModel, onDismiss: () -> Unit) =
    Column {
        Row {
            Text("Add to playlist")
            IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, contentDescription = "Close playlists") }
        }
        if (playlists.isEmpty()) Text("No playlists yet")
        // The chip's selection only reflects membership: tapping a playlist that already holds the
        // song still calls addSongsToPlaylist, and every tap closes the sheet.
        playlists.forEach { playlist ->
            FilterChip(
                selected = song.id in playlist.songIds,
                onClick = {
                    playlistViewModel.addSongsToPlaylist(playlist.id, listOf(song.id))
                    onDismiss()
                },
                label = { Text(playlist.name) },
            )
        }
    }
