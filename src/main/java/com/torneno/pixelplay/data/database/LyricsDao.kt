package com.torneno.pixelplay.data.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

/**
 * Lyrics are kept in the songs' lyrics column, which the library reads and a rescan keeps.
 */
@Dao
interface LyricsDao {
    @Query("SELECT id AS songId, lyrics FROM songs WHERE lyrics IS NOT NULL")
    suspend fun getAllLyricsList(): List<LyricsEntity>

    @Query("UPDATE songs SET lyrics = NULL")
    suspend fun clearAllLyrics()

    @Query("UPDATE songs SET lyrics = :lyrics WHERE id = :songId")
    suspend fun updateLyrics(songId: Long, lyrics: String)

    /**
     * Leaves exactly the listed lyrics, in one transaction; lyrics of songs not in the library are
     * passed over.
     */
    @Transaction
    suspend fun restoreLyricsTransaction(entries: List<LyricsEntity>) {
        clearAllLyrics()
        entries.forEach { updateLyrics(it.songId, it.lyrics) }
    }
}
