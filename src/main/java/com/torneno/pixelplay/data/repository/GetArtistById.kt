package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.ArtistEntity
import com.torneno.pixelplay.data.database.SongArtistCrossRef
import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.database.toArtist
import com.torneno.pixelplay.data.model.Artist

internal fun MusicRepositoryImpl.getArtistById(
    artistsFlow: Any?,
    allSongs: Any?,
    allSongArtistCrossRefs: Any?,
    artistId: Long
): Artist? {
    val artistsFlow = artistsFlow as ArtistEntity?
    @Suppress("UNCHECKED_CAST")
    val allSongs = allSongs as List<SongEntity>
    @Suppress("UNCHECKED_CAST")
    val allSongArtistCrossRefs = allSongArtistCrossRefs as List<SongArtistCrossRef>

    val visibleSongIds = allSongs.map(SongEntity::id).toSet()
    val filteredCrossRefs = filterBySongs(allSongArtistCrossRefs, visibleSongIds)

    // The artist is only returned if at least one permitted song references it
    return artistsFlow?.let {
        // Either a cross reference or a permitted song's own artistId qualifies; a null artist
        // always yields null.
        if (filteredCrossRefs.any { it.artistId == artistId }) {
            it.toArtist()
        } else if (allSongs.any { it.artistId == artistId }) {
            it.toArtist()
        } else {
            null
        }
    }
}
