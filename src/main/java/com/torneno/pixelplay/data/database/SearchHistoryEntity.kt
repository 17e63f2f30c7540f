package com.torneno.pixelplay.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One submitted search; an id of 0 lets SQLite assign one.
 */
@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val query: String,
    val timestamp: Long
)
