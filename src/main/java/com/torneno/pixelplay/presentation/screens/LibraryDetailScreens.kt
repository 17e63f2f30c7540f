/*
 * Draws the detail pages for an album, an artist, a playlist and a genre. Album, artist and folder
 * pages filter the player view model's songs and hand them to DetailSongList, which plays the
 * tapped song within that list. A user playlist has its own page, fed by the playlist view model's
 * playlists and order modes. That page shows an editor, a song picker or the song list with play,
 * shuffle, add, order and remove controls. The genre page collects a flow made for its id and
 * passes it to shared content.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.outlined.Shuffle
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.exitUntilCollapsedScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.torneno.pixelplay.UndoBarOrGenreDetailContent
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.model.SortOption
import com.torneno.pixelplay.presentation.components.SongPickerBottomSheet
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel
import com.torneno.pixelplay.presentation.viewmodel.GenreDetailUiState
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/** The songs of one album, in track order. */
@Composable
fun AlbumDetailScreen(albumId: Long, navController: NavHostController, playerViewModel: PlayerViewModel) {
    val albums by playerViewModel.albums.collectAsState()
    val allSongs by playerViewModel.allSongs.collectAsState()
    // An unknown id leaves the title and artist empty while the songs are still filtered by the
    // id.
    val album = albums.firstOrNull { it.id == albumId }
    // sortedBy is stable, so songs that share a track number keep the library's order.
    val songs = allSongs.filter { it.albumId == albumId }.sortedBy { it.trackNumber }
    DetailSongList(album?.title ?: "", album?.artist ?: "", songs, navController, playerViewModel)
}

/** The songs of one artist. */
@Composable
fun ArtistDetailScreen(artistId: Long, navController: NavHostController, playerViewModel: PlayerViewModel) {
    val artists by playerViewModel.artists.collectAsState()
    val allSongs by playerViewModel.allSongs.collectAsState()
    val artist = artists.firstOrNull { it.id == artistId }
    // A song counts when the artist is its main one or any of its listed artists; filter keeps
    // each song once even when both match.
    val songs = allSongs.filter { song -> song.artistId == artistId || song.artists.any { it.id == artistId } }
    DetailSongList(artist?.name ?: "", "${songs.size} songs", songs, navController, playerViewModel)
}

/**
 * A playlist's page. A "folder_playlist:" id names a folder, whose songs, those of its subfolders
 * included, make the playlist; any other id names a user playlist.
 */
@Composable
fun PlaylistDetailScreen(playlistId: String, navController: NavHostController, playerViewModel: PlayerViewModel, playlistViewModel: PlaylistViewModel) {
    val rootFolder by playerViewModel.rootFolder.collectAsState()
    // The folder is looked up only once the root folder has loaded; before that it is null and the
    // page shows no songs.
    if (playlistId.startsWith(FOLDER_PLAYLIST_PREFIX)) {
        val folder = rootFolder?.let { playerViewModel.findFolder(playlistId.removePrefix(FOLDER_PLAYLIST_PREFIX)) }
        // Walks the folder tree level by level until a level has no subfolders, then joins each
        // folder's songs. For folder A with song a1 and subfolders B (b1, with subfolder D holding
        // d1) and C (c1), the order is a1, b1, c1, d1.
        val songs = generateSequence(listOfNotNull(folder)) { level -> level.flatMap { it.subFolders }.takeIf { it.isNotEmpty() } }
            .flatten().flatMap { it.songs }.toList()
        DetailSongList(folder?.name ?: "", "${songs.size} songs", songs, navController, playerViewModel)
    } else {
        UserPlaylistDetail(playlistId, navController, playerViewModel, playlistViewModel)
    }
}

/** The playlist's song orders: its own, or one of the songs tab's, by the key the preferences keep. */
private val PLAYLIST_SONG_ORDERS = listOf("manual" to "Custom order") + SortOption.SONGS.map { it.storageKey to it.displayName }

/**
 * A user playlist: its songs in the order chosen for it, played in order or shuffled; songs are
 * added from the song picker and removed one by one, and the name and cover are edited.
 */
@Composable
private fun UserPlaylistDetail(playlistId: String, navController: NavHostController, playerViewModel: PlayerViewModel, playlistViewModel: PlaylistViewModel) {
    val playlists by playlistViewModel.playlists.collectAsState()
    val orderModes by playlistViewModel.playlistSongOrderModes.collectAsState()
    val allSongs by playerViewModel.allSongs.collectAsState()
    val stablePlayerState by playerViewModel.stablePlayerState.collectAsState()
    val showSongPicker = remember { mutableStateOf(false) }
    val showEditor = remember { mutableStateOf(false) }
    // A playlist id that is not in the list draws nothing.
    val playlist = playlists.firstOrNull { it.id == playlistId } ?: return
    // With no stored mode, the playlist keeps its own order.
    val orderMode = orderModes[playlistId] ?: "manual"
    // Ids not found in the library are dropped, and each lookup scans allSongs, so the cost grows
    // with playlist size times library size.
    val playlistSongs = playlist.songIds.mapNotNull { id -> allSongs.firstOrNull { it.id == id } }
    // Title and artist sorts ignore case, date added puts the largest dateAdded first, and manual
    // or any unmatched key keeps the playlist's order.
    val songs = when (orderMode) {
        SortOption.SongTitleAZ.storageKey -> playlistSongs.sortedBy { it.title.lowercase() }
        SortOption.SongTitleZA.storageKey -> playlistSongs.sortedByDescending { it.title.lowercase() }
        SortOption.SongArtist.storageKey -> playlistSongs.sortedBy { it.artist.lowercase() }
        SortOption.SongDateAdded.storageKey -> playlistSongs.sortedByDescending { it.dateAdded }
        else -> playlistSongs
    }
    // The editor, then the picker, replaces the page while open; on save, the editor's twelve
    // values go to updatePlaylist and the editor closes.
    if (showEditor.value) {
        CreatePlaylistScreen(allSongs, { showEditor.value = false }, { _, _, _, _, _, _, _, _, _, _, _, _, _ -> }, playlist) { name, imageUri, color, icon, scale, panX, panY, shape, d1, d2, d3, d4 ->
            playlistViewModel.updatePlaylist(playlistId, name, imageUri, color, icon, scale, panX, panY, shape, d1, d2, d3, d4)
            showEditor.value = false
        }
        return
    }
    if (showSongPicker.value) {
        SongPickerBottomSheet(allSongs, false, playlist.songIds.toSet(), { showSongPicker.value = false }) { selectedIds ->
            playlistViewModel.addSongsToPlaylist(playlistId, allSongs.map { it.id }.filter { it in selectedIds })
            showSongPicker.value = false
        }
        return
    }
    val isRefreshing by playerViewModel.isSyncingLibrary.collectAsState()
    Column {
        LibraryScreenListContent(
            TopAppBarDefaults.exitUntilCollapsedScrollBehavior(), playlist, songs, { navController.popBackStack() }, playerViewModel, isRefreshing, showEditor,
        )
        Row {
            // An empty list does nothing; otherwise playback starts at the first song in the shown
            // order.
            Button(onClick = { songs.firstOrNull()?.let { playerViewModel.playSongs(songs, it, playlist.name, playlistId) } }) {
                Icon(Icons.Rounded.PlayArrow, contentDescription = null)
                Text("Play it")
            }
            Button(onClick = {
                songs.randomOrNull()?.let { playerViewModel.playSongs(songs, it, playlist.name, playlistId) }
                if (songs.isNotEmpty() && !playerViewModel.stablePlayerState.value.isShuffleEnabled) playerViewModel.toggleShuffle()
            }) {
                Icon(Icons.Outlined.Shuffle, contentDescription = null)
                Text("Shuffle")
            }
            Button(onClick = { showSongPicker.value = true }) {
                Icon(Icons.Rounded.Add, contentDescription = null)
                Text("Add")
            }
        }
        Row {
            // A chip is selected when its key matches the stored mode, and tapping it stores that
            // key for this playlist.
            PLAYLIST_SONG_ORDERS.forEach { (mode, title) ->
                FilterChip(selected = orderMode == mode, onClick = { playlistViewModel.setPlaylistSongOrderMode(playlistId, mode) }, label = { Text(title) })
            }
        }
        LazyColumn {
            // Rows are keyed by song id; tapping one plays the shown list from that song under the
            // playlist's name and id.
            items(songs, key = { it.id }) { song ->
                Row {
                    SwipeableSongItem(
                        song = song,
                        isPlaying = stablePlayerState.currentSong?.id == song.id,
                        onClick = { playerViewModel.playSongs(songs, song, playlist.name, playlistId) },
                    )
                    // Removes the song from this playlist by its id.
                    IconButton(onClick = { playlistViewModel.removeSongFromPlaylist(playlistId, song.id) }) {
                        Icon(Icons.Rounded.Close, contentDescription = "Remove ${song.title} from playlist")
                    }
                }
            }
        }
    }
}

/** The playlist's name, the title of its top bar. */
@Composable
fun LibraryScreenListTitleContent(playlist: Playlist) {
    Text(playlist.name)
}

/** How many songs the playlist holds, under its name. */
@Composable
fun LibraryScreenListSubtitleContent(songs: List<Song>) {
    ExamplesCardContent(2, songs)()
}

@Composable
fun LibraryScreenListNavigationIcon(navigateBack: () -> Unit) {
    IconButton(onClick = navigateBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
}

/** The playlist's action: [showTabSwitcherSheet] is the flag of the editor sheet it opens. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LibraryScreenListActionsContent(playerViewModel: PlayerViewModel, isRefreshing: Boolean, showTabSwitcherSheet: MutableState<Boolean>) {
    // Only the flag is set here; the editor opens when UserPlaylistDetail next reads showEditor as
    // true.
    IconButton(onClick = { showTabSwitcherSheet.value = true }) { Icon(Icons.Rounded.Edit, contentDescription = "Edit playlist") }
}

/** A genre's songs, under their artists and, within each artist, their albums. */
@Composable
fun GenreDetailScreen(genreId: String, navController: NavHostController, playerViewModel: PlayerViewModel) {
    // Keyed by genreId, so the flow is made once per genre and rebuilt only when the id changes;
    // until it emits, the page gets a state with both loading flags set.
    val state = remember(genreId) { playerViewModel.genreDetailState(genreId) }
        .collectAsState(GenreDetailUiState(isLoadingGenreName = true, isLoadingSongs = true))
    Scaffold(
        topBar = {
            Row {
                IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
                // The title stays empty while the genre is still null.
                Text(state.value.genre?.name ?: "")
            }
        },
    ) { padding ->
        UndoBarOrGenreDetailContent(state as MutableState<*>, playerViewModel)(padding, currentComposer, 0)
    }
}

/**
 * Folder playlist ids start with this, and the rest of the id is what findFolder receives.
 */
private const val FOLDER_PLAYLIST_PREFIX = "folder_playlist:"

/** A detail page: a back button, a title and subtitle, and songs that play within the page's list. */
@Composable
private fun DetailSongList(title: String, subtitle: String, songs: List<Song>, navController: NavHostController, playerViewModel: PlayerViewModel) {
    // Used only to mark the row of the song now playing, matched by id.
    val stablePlayerState by playerViewModel.stablePlayerState.collectAsState()
    Column {
        Row {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
            Text(title)
        }
        Text(subtitle)
        LazyColumn {
            // Tapping a song plays the whole list from it, with the page title as the third
            // argument to playSongs.
            items(songs, key = { it.id }) { song ->
                SwipeableSongItem(
                    song = song,
                    isPlaying = stablePlayerState.currentSong?.id == song.id,
                    onClick = { playerViewModel.playSongs(songs, song, title) },
                )
            }
        }
    }
}
