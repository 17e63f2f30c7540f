/*
 * Backs up the favorites table as a JSON list of entities and restores it from one. Export and
 * snapshot both serialize every row, while restore parses the JSON and replaces the rows, and
 * rollback applies a saved snapshot the same way.
 */
package com.torneno.pixelplay.data.backup.module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.database.FavoritesEntity
import com.torneno.pixelplay.data.database.FavoritesDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesModuleHandler(
    private val favoritesDao: FavoritesDao,
    private val gson: Gson
) : BackupModuleHandler {

    override val section: BackupSection = BackupSection.FAVORITES

    /**
     * Counts by loading every row, so its cost grows with the table.
     */
    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) {
        favoritesDao.getAll().size
    }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(favoritesDao.getAll())
    }

    override suspend fun snapshot(): String = export()

    override suspend fun restore(payload: String) {
        withContext(Dispatchers.IO) {
            // Gives Gson the element type, so it builds entities rather than generic maps.
            val type = TypeToken.getParameterized(List::class.java, FavoritesEntity::class.java).type
            val entries: List<FavoritesEntity> = gson.fromJson(payload, type)
            favoritesDao.replaceAll(entries)
        }
    }

    /**
     * Rollback runs the same parse-and-replace path as restore.
     */
    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }
}
