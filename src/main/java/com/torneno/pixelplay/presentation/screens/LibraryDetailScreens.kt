package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.GenreDetailUiState
import com.torneno.pixelplay.presentation.viewmodel.GroupedSongListItem
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/** The songs of one album, in track order. */
@Composable
fun AlbumDetailScreen(albumId: Long, navController: NavHostController, playerViewModel: PlayerViewModel) {
    val albums by playerViewModel.albums.collectAsState()
    val allSongs by playerViewModel.allSongs.collectAsState()
    val album = albums.firstOrNull { it.id == albumId }
    val songs = allSongs.filter { it.albumId == albumId }.sortedBy { it.trackNumber }
    DetailSongList(album?.title ?: "", album?.artist ?: "", songs, navController, playerViewModel)
}

/** The songs of one artist. */
@Composable
fun ArtistDetailScreen(artistId: Long, navController: NavHostController, playerViewModel: PlayerViewModel) {
    val artists by playerViewModel.artists.collectAsState()
    val allSongs by playerViewModel.allSongs.collectAsState()
    val artist = artists.firstOrNull { it.id == artistId }
    val songs = allSongs.filter { song -> song.artistId == artistId || song.artists.any { it.id == artistId } }
    DetailSongList(artist?.name ?: "", "${songs.size} songs", songs, navController, playerViewModel)
}

/**
 * A playlist's page. A "folder_playlist:" id names a folder, whose songs, those of its subfolders
 * included, make the playlist; any other id names a user playlist.
 */
@Composable
fun PlaylistDetailScreen(playlistId: String, navController: NavHostController, playerViewModel: PlayerViewModel) {
    val rootFolder by playerViewModel.rootFolder.collectAsState()
    val playlists by playerViewModel.userPlaylists.collectAsState()
    if (playlistId.startsWith(FOLDER_PLAYLIST_PREFIX)) {
        val folder = rootFolder?.let { playerViewModel.findFolder(playlistId.removePrefix(FOLDER_PLAYLIST_PREFIX)) }
        val songs = generateSequence(listOfNotNull(folder)) { level -> level.flatMap { it.subFolders }.takeIf { it.isNotEmpty() } }
            .flatten().flatMap { it.songs }.toList()
        DetailSongList(folder?.name ?: "", "${songs.size} songs", songs, navController, playerViewModel)
    } else {
        DetailSongList(playlists.firstOrNull { it.id == playlistId }?.name ?: "", "", emptyList(), navController, playerViewModel)
    }
}

/** A genre's songs, under their artists and, within each artist, their albums. */
@Composable
fun GenreDetailScreen(genreId: String, navController: NavHostController, playerViewModel: PlayerViewModel) {
    val state by remember(genreId) { playerViewModel.genreDetailState(genreId) }
        .collectAsState(GenreDetailUiState(isLoadingGenreName = true, isLoadingSongs = true))
    val stablePlayerState by playerViewModel.stablePlayerState.collectAsState()
    Column {
        Row {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
            Text(state.genre?.name ?: "")
        }
        if (!state.isLoadingSongs && state.songs.isEmpty()) Text("No songs found for this genre.")
        LazyColumn {
            state.groupedSongs.forEachIndexed { index, row ->
                item(key = index) {
                    when (row) {
                        is GroupedSongListItem.ArtistHeader -> Text(row.name)
                        is GroupedSongListItem.AlbumHeader -> Text(row.name)
                        is GroupedSongListItem.SongItem -> SwipeableSongItem(
                            song = row.song,
                            isPlaying = stablePlayerState.currentSong?.id == row.song.id,
                            onClick = { playerViewModel.playSongs(state.songs, row.song, state.genre?.name ?: "") },
                        )
                    }
                }
            }
        }
    }
}

private const val FOLDER_PLAYLIST_PREFIX = "folder_playlist:"

/** A detail page: a back button, a title and subtitle, and songs that play within the page's list. */
@Composable
private fun DetailSongList(title: String, subtitle: String, songs: List<Song>, navController: NavHostController, playerViewModel: PlayerViewModel) {
    val stablePlayerState by playerViewModel.stablePlayerState.collectAsState()
    Column {
        Row {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
            Text(title)
        }
        Text(subtitle)
        LazyColumn {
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
