package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.GenreDetailUiState
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/** A section of the genre page's list. */
sealed class SectionData {
    /** An artist of the genre and its albums; [id] keys the section in the list. */
    data class ArtistSection(val id: String, val artistName: String, val albums: List<AlbumData>) : SectionData()
}

/** An album under an artist of the genre page, with the genre's songs on it. */
data class AlbumData(val name: String, val albumArtUri: String?, val songs: List<Song>)

/** One artist of the genre page: its name, then each album and its songs, which play within the genre's songs. */
@Composable
fun ArtistSectionItem(section: SectionData.ArtistSection, model: PlayerViewModel, state: MutableState<*>) {
    val stablePlayerState by model.stablePlayerState.collectAsState()
    val uiState = state.value as GenreDetailUiState
    Column {
        Text(section.artistName)
        section.albums.forEach { album ->
            Text(album.name)
            album.songs.forEach { song ->
                SwipeableSongItem(
                    song = song,
                    isPlaying = stablePlayerState.currentSong?.id == song.id,
                    onClick = { model.playSongs(uiState.songs, song, uiState.genre?.name ?: "") },
                )
            }
        }
    }
}
