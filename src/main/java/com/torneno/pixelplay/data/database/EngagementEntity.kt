package com.torneno.pixelplay.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * How much one song has been listened to: its plays, their total time and the last one.
 */
@Entity(tableName = "song_engagement")
data class EngagementEntity(
    @PrimaryKey @ColumnInfo(name = "song_id") val songId: String,
    @ColumnInfo(name = "play_count") val playCount: Int,
    @ColumnInfo(name = "total_play_duration_ms") val totalPlayDurationMs: Long,
    @ColumnInfo(name = "last_played_timestamp") val lastPlayedTimestamp: Long
)
