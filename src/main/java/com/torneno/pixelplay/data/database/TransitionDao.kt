package com.torneno.pixelplay.data.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

@Dao
interface TransitionDao {
    /**
     * Inserts the rule, or updates the row with its id when the insert hits a constraint.
     */
    @Upsert
    suspend fun upsertRule(rule: TransitionRuleEntity)

    @Query("SELECT * FROM transition_rules")
    suspend fun getAll(): List<TransitionRuleEntity>

    @Query("DELETE FROM transition_rules")
    suspend fun deleteAll()

    /**
     * Swaps every rule in one transaction, so a failed write leaves the old rules.
     */
    @Transaction
    suspend fun replaceAll(rules: List<TransitionRuleEntity>) {
        deleteAll()
        rules.forEach { upsertRule(it) }
    }
}
