/*
 * Maps the song_artist_cross_ref join table, a many-to-many link between songs and artists keyed
 * by the id pair, so one song can credit several artists.
 */
package com.torneno.pixelplay.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Credits an artist on a song; isPrimary flags the main artist. Deleting either side deletes the link.
 */
@Entity(
    tableName = "song_artist_cross_ref",
    primaryKeys = ["song_id", "artist_id"],
    indices = [Index(value = ["song_id"]), Index(value = ["artist_id"]), Index(value = ["is_primary"])],
    foreignKeys = [
        ForeignKey(entity = SongEntity::class, parentColumns = ["id"], childColumns = ["song_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ArtistEntity::class, parentColumns = ["id"], childColumns = ["artist_id"], onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * The composite key rejects a second row for the same pair; defaultValue "0" stores false when a
 * SQL insert omits is_primary.
 */
data class SongArtistCrossRef(
    @ColumnInfo(name = "song_id") val songId: Long,
    @ColumnInfo(name = "artist_id") val artistId: Long,
    @ColumnInfo(name = "is_primary", defaultValue = "0") val isPrimary: Boolean = false
)
