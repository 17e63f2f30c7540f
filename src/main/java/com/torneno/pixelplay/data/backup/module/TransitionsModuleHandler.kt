/*
 * Backs up transition rules as a JSON array: export writes every TransitionRuleEntity row the DAO
 * returns, and restore decodes such an array and hands it to replaceAll, both on the IO
 * dispatcher.
 */
package com.torneno.pixelplay.data.backup.module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.database.TransitionRuleEntity
import com.torneno.pixelplay.data.database.TransitionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransitionsModuleHandler(
    private val transitionDao: TransitionDao,
    private val gson: Gson
) : BackupModuleHandler {

    override val section: BackupSection = BackupSection.TRANSITIONS

    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) {
        transitionDao.getAll().size
    }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(transitionDao.getAll())
    }

    override suspend fun restore(payload: String) {
        withContext(Dispatchers.IO) {
            // Builds List<TransitionRuleEntity> as a runtime type so Gson can fill typed rules.
            val type = TypeToken.getParameterized(List::class.java, TransitionRuleEntity::class.java).type
            val rules: List<TransitionRuleEntity> = gson.fromJson(payload, type)
            transitionDao.replaceAll(rules)
        }
    }

    /**
     * A snapshot is the same JSON as an export, so rollback simply restores it through replaceAll.
     */
    override suspend fun snapshot(): String = export()

    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }
}
