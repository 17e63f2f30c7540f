package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.AlbumEntity
import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.database.toAlbum
import com.torneno.pixelplay.data.model.Album

internal suspend fun MusicRepositoryImpl.getAllAlbumsOnce(): List<Album> {
    val allSongs = this.permittedSongsOnce().first
    // An album stays in the result only if some permitted song carries its id; albums whose songs
    // are all filtered out disappear.
    val visibleAlbumIds = allSongs.map(SongEntity::albumId).toSet()

    // Unfiltered query: no parent directories given, directory filter off
    return this.musicDao.getAllAlbumsOnce(emptyList(), false)
        .asSequence()
        .filter { it.id in visibleAlbumIds }
        .map(AlbumEntity::toAlbum)
        .toList()
}
