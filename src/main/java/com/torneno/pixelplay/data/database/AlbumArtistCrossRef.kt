/*
 * A Room join table between albums and artists. The composite key keeps one row per album and
 * artist pair, and each column has its own index for lookups and cascades from either side.
 */
package com.torneno.pixelplay.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Links an album to its album artist. Deleting either side deletes the link.
 */
@Entity(
    tableName = "album_artist_cross_ref",
    primaryKeys = ["album_id", "artist_id"],
    indices = [Index(value = ["album_id"]), Index(value = ["artist_id"])],
    foreignKeys = [
        ForeignKey(entity = AlbumEntity::class, parentColumns = ["id"], childColumns = ["album_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ArtistEntity::class, parentColumns = ["id"], childColumns = ["artist_id"], onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * MusicDao inserts these with REPLACE, so a pair that is already stored is overwritten rather than
 * rejected.
 */
data class AlbumArtistCrossRef(
    @ColumnInfo(name = "album_id") val albumId: Long,
    @ColumnInfo(name = "artist_id") val artistId: Long
)
