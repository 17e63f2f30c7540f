/*
 * Backs up the song_engagement rows as one JSON array of EngagementEntity objects. Every read and
 * write runs on the IO dispatcher. Snapshot is the same export, and restore parses the array and
 * hands it to the DAO's replaceAll, which deletes and reinserts in one transaction. Rollback
 * passes a snapshot back through restore, so snapshots and backups share one format.
 */
package com.torneno.pixelplay.data.backup.module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.database.EngagementDao
import com.torneno.pixelplay.data.database.EngagementEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EngagementStatsModuleHandler(
    private val engagementDao: EngagementDao,
    private val gson: Gson
) : BackupModuleHandler {

    override val section: BackupSection = BackupSection.ENGAGEMENT_STATS

    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) {
        engagementDao.getAll().size
    }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(engagementDao.getAll())
    }

    override suspend fun snapshot(): String = export()

    override suspend fun restore(payload: String) {
        withContext(Dispatchers.IO) {
            // The parameterized TypeToken gives Gson the full List<EngagementEntity> type, so each
            // element is built as an entity rather than as a generic map.
            val type = TypeToken.getParameterized(List::class.java, EngagementEntity::class.java).type
            val entries: List<EngagementEntity> = gson.fromJson(payload, type)
            engagementDao.replaceAll(entries)
        }
    }

    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }
}
