/*
 * Defines the Room row for one song in the songs table. The indices on title, album_id, artist_id,
 * artist_name, genre and parent_directory_path let queries filter and sort on those columns
 * without a full scan. The foreign keys tie each row to an AlbumEntity and an ArtistEntity row by
 * id, so those rows have to be written before the songs that point at them.
 */
package com.torneno.pixelplay.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One audio file of the library; id is its media store id. Deleting its album deletes the song.
 */
@Entity(
    tableName = "songs",
    indices = [
        Index(value = ["title"]),
        Index(value = ["album_id"]),
        Index(value = ["artist_id"]),
        Index(value = ["artist_name"]),
        Index(value = ["genre"]),
        Index(value = ["parent_directory_path"])
    ],
    foreignKeys = [
        ForeignKey(entity = AlbumEntity::class, parentColumns = ["id"], childColumns = ["album_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ArtistEntity::class, parentColumns = ["id"], childColumns = ["artist_id"], onDelete = ForeignKey.SET_NULL)
    ]
)
/**
 * The defaultValue strings put a DEFAULT into the table schema, used when an insert or an added
 * column supplies no value, while the Kotlin defaults only cover objects built in code; mime_type,
 * bitrate and sample_rate have no schema default.
 */
data class SongEntity(
    @PrimaryKey val id: Long,
    val title: String,
    @ColumnInfo(name = "artist_name") val artistName: String,
    @ColumnInfo(name = "artist_id") val artistId: Long,
    @ColumnInfo(name = "album_artist") val albumArtist: String?,
    @ColumnInfo(name = "album_name") val albumName: String,
    @ColumnInfo(name = "album_id") val albumId: Long,
    @ColumnInfo(name = "content_uri_string") val contentUriString: String,
    @ColumnInfo(name = "album_art_uri_string") val albumArtUriString: String?,
    val duration: Long,
    val genre: String?,
    @ColumnInfo(name = "file_path") val filePath: String,
    @ColumnInfo(name = "parent_directory_path") val parentDirectoryPath: String,
    @ColumnInfo(name = "is_favorite", defaultValue = "0") val isFavorite: Boolean = false,
    @ColumnInfo(name = "lyrics", defaultValue = "null") val lyrics: String? = null,
    @ColumnInfo(name = "track_number", defaultValue = "0") val trackNumber: Int = 0,
    @ColumnInfo(name = "year", defaultValue = "0") val year: Int = 0,
    @ColumnInfo(name = "date_added", defaultValue = "0") val dateAdded: Long = 0,
    @ColumnInfo(name = "mime_type") val mimeType: String? = null,
    @ColumnInfo(name = "bitrate") val bitrate: Int? = null,
    @ColumnInfo(name = "sample_rate") val sampleRate: Int? = null
)
