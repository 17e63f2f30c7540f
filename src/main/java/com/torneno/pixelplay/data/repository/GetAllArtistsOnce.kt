package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.ArtistEntity
import com.torneno.pixelplay.data.database.SongArtistCrossRef
import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.database.toArtist
import com.torneno.pixelplay.data.model.Artist
import kotlinx.coroutines.flow.first

internal suspend fun MusicRepositoryImpl.getAllArtistsOnce(): List<Artist> {
    val blockedEntities = this.permittedSongsOnce().first
    val allCrossRefs = this.allCrossRefsFlow.first()
    val visibleSongIds = blockedEntities.map(SongEntity::id).toSet()
    // Only cross references of permitted songs count, so an artist tied solely to hidden songs
    // stays out.
    val filteredCrossRefs = filterBySongs(allCrossRefs, visibleSongIds)

    // Artists linked through cross references plus each song's primary artist
    val visibleArtistIds = filteredCrossRefs
        .map(SongArtistCrossRef::artistId)
        .toMutableSet()
        .apply { addAll(blockedEntities.map(SongEntity::artistId)) }

    // With no permitted songs the id set is empty and no artist is returned.
    return this.musicDao.getAllArtistsOnce()
        .asSequence()
        .filter { it.id in visibleArtistIds }
        .map(ArtistEntity::toArtist)
        .toList()
}
