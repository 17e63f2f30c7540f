package com.torneno.pixelplay.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface EngagementDao {
    @Query("SELECT * FROM song_engagement")
    suspend fun getAll(): List<EngagementEntity>

    @Insert
    suspend fun insertAll(entries: List<EngagementEntity>)

    @Query("DELETE FROM song_engagement")
    suspend fun deleteAll()

    /**
     * Swaps every song's engagement in one transaction, so a failed insert leaves the old rows.
     */
    @Transaction
    suspend fun replaceAll(entries: List<EngagementEntity>) {
        deleteAll()
        insertAll(entries)
    }
}
