package com.torneno.pixelplay.data.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

/**
 * The favourites are the songs' is_favorite flags, which the player sets and the library reads.
 */
@Dao
interface FavoritesDao {
    @Query("SELECT id AS songId FROM songs WHERE is_favorite = 1")
    suspend fun getAll(): List<FavoritesEntity>

    @Query("UPDATE songs SET is_favorite = 0")
    suspend fun clearAll()

    @Query("UPDATE songs SET is_favorite = 1 WHERE id IN (:songIds)")
    suspend fun markFavorites(songIds: List<Long>)

    /**
     * Makes exactly the listed songs favourites, in one transaction; ids of songs not in the
     * library are passed over.
     */
    @Transaction
    suspend fun replaceAll(entries: List<FavoritesEntity>) {
        clearAll()
        markFavorites(entries.map { it.songId })
    }
}
