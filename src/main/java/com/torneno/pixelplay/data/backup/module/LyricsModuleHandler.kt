/*
 * Backs up every stored lyrics row as a JSON array and restores it through the lyrics DAO, doing
 * all database work on the IO dispatcher. Snapshot and rollback reuse export and restore, so a
 * rollback writes the captured rows back the same way.
 */
package com.torneno.pixelplay.data.backup.module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.database.LyricsDao
import com.torneno.pixelplay.data.database.LyricsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LyricsModuleHandler(
    private val lyricsDao: LyricsDao,
    private val gson: Gson
) : BackupModuleHandler {

    override val section = BackupSection.LYRICS

    /**
     * Loads the full lyrics list only to take its size.
     */
    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) { lyricsDao.getAllLyricsList().size }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(lyricsDao.getAllLyricsList())
    }

    override suspend fun restore(payload: String) = withContext(Dispatchers.IO) {
        val type = TypeToken.getParameterized(
            List::class.java,
            LyricsEntity::class.java
        ).type
        val entries: List<LyricsEntity> = gson.fromJson(payload, type)
        // Passes the whole decoded list to the DAO's transaction method in one call; the DAO
        // decides how existing rows are treated.
        lyricsDao.restoreLyricsTransaction(entries)
    }

    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }

    override suspend fun snapshot(): String = export()
}
