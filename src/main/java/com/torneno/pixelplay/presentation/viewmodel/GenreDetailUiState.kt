package com.torneno.pixelplay.presentation.viewmodel

import com.torneno.pixelplay.data.model.Genre
import com.torneno.pixelplay.data.model.Song
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** What the genre screen shows: the genre, its songs, and the songs under artist and album headers. */
data class GenreDetailUiState(
    val genre: Genre? = null,
    val songs: ImmutableList<Song> = persistentListOf(),
    val groupedSongs: List<GroupedSongListItem> = emptyList(),
    val isLoadingGenreName: Boolean = false,
    val isLoadingSongs: Boolean = false,
    val error: String? = null,
)

/** One row of a genre's song list: an artist, one of the artist's albums, or a song of it. */
sealed class GroupedSongListItem {
    data class ArtistHeader(val name: String) : GroupedSongListItem()
    data class AlbumHeader(val name: String, val albumArtUri: String?) : GroupedSongListItem()
    data class SongItem(val song: Song) : GroupedSongListItem()
}
