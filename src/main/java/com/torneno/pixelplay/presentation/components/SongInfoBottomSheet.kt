/*
 * Lays out one song's details above a column of buttons. Each button builds a small action object
 * from the view model, the song and the caller's showSheet holder, then invokes it at once on
 * click. The optional navController and playlistSheetSong decide whether the navigation and
 * playlist buttons exist at all. Only the edit sheet's open flag lives here, remembered across
 * recompositions. The title and favourite icon reflect whatever Song instance the caller passes,
 * so they change only when the caller supplies an updated one.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.screens.SongAction
import com.torneno.pixelplay.presentation.screens.SongSheetAction
import com.torneno.pixelplay.presentation.screens.SongNavigationAction
import com.torneno.pixelplay.presentation.screens.EditSongMetadataAction
import com.torneno.pixelplay.presentation.screens.SongSelectionAction
import com.torneno.pixelplay.presentation.screens.StateSetterAction
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/**
 * A song's sheet: what it is, and what can be done with it. [showSheet] closes it. With a
 * [navController] it also leads to the song's album and artist; with [playlistSheetSong] it hands
 * the song on to the add-to-playlist sheet. Its metadata is edited in the edit sheet.
 */
fun SongInfoBottomSheet(
    song: Song,
    isInQueue: Boolean,
    playerViewModel: PlayerViewModel,
    showSheet: MutableState<Any?>,
    navController: NavHostController? = null,
    playlistSheetSong: MutableState<Song?>? = null,
) =
    Column {
        Row {
            Text(song.title)
            IconButton(onClick = { StateSetterAction(showSheet, 0)() }) { Icon(Icons.Rounded.Close, contentDescription = "Close song info") }
        }
        Text("${song.artist} · ${song.album}")
        // The icon and its spoken label are both picked from song.isFavorite, so they always
        // agree; the click goes through SongAction rather than straight to the view model.
        IconButton(onClick = { SongAction(playerViewModel, song, 0)() }) {
            Icon(
                if (song.isFavorite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
                contentDescription = if (song.isFavorite) "Remove from favorites" else "Add to favorites",
            )
        }
        Button(onClick = { SongSheetAction(playerViewModel, song, showSheet, 0)() }) { Text("Play") }
        Button(onClick = { SongSheetAction(playerViewModel, song, showSheet, 11)() }) { Text("Add to queue") }
        Button(onClick = { SongSheetAction(playerViewModel, song, showSheet, 12)() }) { Text("Play next") }
        // Removing is offered only when the caller says the song is queued; UnifiedPlayerSheet
        // works that out by matching ids against the current queue.
        if (isInQueue) {
            Button(onClick = { SongSheetAction(playerViewModel, song, showSheet, 1)() }) { Text("Remove from queue") }
        }
        if (playlistSheetSong != null) {
            // The song is stored in playlistSheetSong before SongSelectionAction runs, so whatever
            // watches that state already holds the song by the time the action touches showSheet.
            Button(onClick = {
                playlistSheetSong.value = song
                SongSelectionAction(song, showSheet, 1)()
            }) { Text("Add to playlist") }
        }
        // Both buttons disappear when no controller is passed, as in the player sheet's own call.
        if (navController != null) {
            Button(onClick = { SongNavigationAction(navController, song, showSheet, 0)() }) { Text("Go to album") }
            Button(onClick = { SongNavigationAction(navController, song, showSheet, 2)() }) { Text("Go to artist") }
        }
        // The edit sheet saves through the view model, then closes itself.
        val showEditSheet = remember { mutableStateOf<Boolean?>(false) }
        Button(onClick = { showEditSheet.value = true }) { Text("Edit metadata") }
        if (showEditSheet.value == true) {
            // The edit sheet's save callback wraps onEditSong in a second action that also holds
            // showEditSheet, and the sheet is composed only while that flag is exactly true.
            val onEditSong = EditSongMetadataAction(playerViewModel, song, 0)
            EditSongSheet(song, { showEditSheet.value = false }, EditSongMetadataAction(onEditSong, showEditSheet, 6))
        }
    }
