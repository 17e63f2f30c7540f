package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.AlbumEntity
import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.database.toAlbum
import com.torneno.pixelplay.data.model.Album

private fun MusicRepositoryImpl.searchAlbums(
    albums: List<AlbumEntity>,
    songs: List<SongEntity>
): List<Album> {
    // Only albums with at least one of the given songs are returned; the set keeps lookups cheap.
    val songAlbumIds = songs.map { it.albumId }.toSet()
    return albums.filter { album -> album.id in songAlbumIds }.map { it.toAlbum() }
}
