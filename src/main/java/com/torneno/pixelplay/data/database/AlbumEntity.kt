/*
 * A Room row for an album, with toAlbum mapping it to the app's Album model for the code above the
 * database.
 */
package com.torneno.pixelplay.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torneno.pixelplay.data.model.Album

/**
 * An album as the media store groups songs; id is the media store album id.
 */
@Entity(
    tableName = "albums",
    indices = [Index(value = ["title"]), Index(value = ["artist_id"]), Index(value = ["artist_name"])]
)
data class AlbumEntity(
    @PrimaryKey val id: Long,
    val title: String,
    @ColumnInfo(name = "artist_name") val artistName: String,
    @ColumnInfo(name = "artist_id") val artistId: Long,
    @ColumnInfo(name = "album_art_uri_string") val albumArtUriString: String?,
    @ColumnInfo(name = "song_count") val songCount: Int,
    val year: Int
)

/**
 * artistId is dropped in the mapping, so Album knows its artist only by name. A null
 * albumArtUriString passes through unchanged.
 */
fun AlbumEntity.toAlbum(): Album = Album(
    id = id,
    title = title,
    artist = artistName,
    year = year,
    albumArtUriString = albumArtUriString,
    songCount = songCount
)
