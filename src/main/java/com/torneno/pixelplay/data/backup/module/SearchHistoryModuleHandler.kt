/*
 * Moves the search-history table to and from a JSON array of SearchHistoryEntity rows, running
 * each DAO call on the IO dispatcher. Export serializes every row from getAll, and restore parses
 * a payload into a list and passes it to replaceAll. Snapshot and rollback reuse export and
 * restore.
 */
package com.torneno.pixelplay.data.backup.module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.database.SearchHistoryEntity
import com.torneno.pixelplay.data.database.SearchHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchHistoryModuleHandler(
    private val searchHistoryDao: SearchHistoryDao,
    private val gson: Gson
) : BackupModuleHandler {

    override val section: BackupSection = BackupSection.SEARCH_HISTORY

    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) {
        searchHistoryDao.getAll().size
    }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(searchHistoryDao.getAll())
    }

    override suspend fun restore(payload: String) {
        withContext(Dispatchers.IO) {
            // The parameterized type keeps the element class at runtime, so Gson builds
            // SearchHistoryEntity objects rather than generic maps.
            val type = TypeToken.getParameterized(List::class.java, SearchHistoryEntity::class.java).type
            val entries: List<SearchHistoryEntity> = gson.fromJson(payload, type)
            searchHistoryDao.replaceAll(entries)
        }
    }

    override suspend fun snapshot(): String = export()

    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }
}
