package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.AlbumArtistCrossRef
import com.torneno.pixelplay.data.database.ArtistEntity
import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.repository.MusicRepositoryImpl.DirectoryFilterConfig

/**
 * Returns null when the entity is null or its folder is blocked; otherwise maps it with the given
 * artist data.
 */
private suspend fun MusicRepositoryImpl.getSongFiltered(
    entity: SongEntity?,
    config: DirectoryFilterConfig,
    artists: List<ArtistEntity>,
    albumArtists: List<AlbumArtistCrossRef>
): Song? {
    val validEntity = entity?.takeIf { song ->
        val normalizedPath = normalizePath(song.parentDirectoryPath)
        // The "/" suffix confines matches to whole folders: blocking "/a/music" hides "/a/music/x"
        // but not "/a/music2".
        config.normalizedBlocked.none { blocked ->
            normalizedPath == blocked || normalizedPath.startsWith("$blocked/")
        }
    } ?: return null
    return mapSongList(listOf(validEntity), null, artists, albumArtists).firstOrNull()
}
