package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.AlbumArtistCrossRef
import com.torneno.pixelplay.data.database.ArtistEntity
import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.repository.MusicRepositoryImpl.DirectoryFilterConfig

private fun MusicRepositoryImpl.getSongsByIdsFiltered(
    songIds: List<String>,
    songs: List<SongEntity>,
    config: DirectoryFilterConfig,
    artists: List<ArtistEntity>,
    albumArtists: List<AlbumArtistCrossRef>
): List<Song> {
    // Blocked songs are dropped before mapping, so their ids miss the map and are skipped below. A
    // repeated requested id yields the song repeatedly.
    val songsMap = mapSongList(filterBlocked(songs, config), null, artists, albumArtists).associateBy { it.id }

    // Keeps the order of the requested ids
    return songIds.mapNotNull { id ->
        songsMap[id]
    }
}
