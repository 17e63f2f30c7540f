package com.torneno.pixelplay.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torneno.pixelplay.data.model.Artist

/**
 * An artist as the media store names it; id is the media store artist id.
 */
@Entity(tableName = "artists", indices = [Index(value = ["name"])])
data class ArtistEntity(
    @PrimaryKey val id: Long,
    val name: String,
    @ColumnInfo(name = "track_count") val trackCount: Int,
    @ColumnInfo(name = "image_url") val imageUrl: String?
)

fun ArtistEntity.toArtist(): Artist = Artist(
    id = id,
    name = name,
    songCount = trackCount,
    imageUrl = imageUrl
)
