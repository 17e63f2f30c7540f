package com.torneno.pixelplay.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM search_history ORDER BY timestamp DESC")
    suspend fun getAll(): List<SearchHistoryEntity>

    @Insert
    suspend fun insertAll(entries: List<SearchHistoryEntity>)

    @Query("DELETE FROM search_history")
    suspend fun deleteAll()

    /**
     * Swaps the whole history in one transaction, so a failed insert leaves the old history.
     */
    @Transaction
    suspend fun replaceAll(entries: List<SearchHistoryEntity>) {
        deleteAll()
        insertAll(entries)
    }
}
