package com.torneno.pixelplay.data.backup.module

import com.torneno.pixelplay.data.backup.model.BackupSection

/**
 * Backs up and restores one section. Restore replaces the section's data with the payload's; a
 * snapshot taken before a restore puts the data back through rollback if the restore goes wrong.
 */
interface BackupModuleHandler {
    val section: BackupSection

    suspend fun countEntries(): Int

    suspend fun export(): String

    suspend fun snapshot(): String

    suspend fun restore(payload: String)

    suspend fun rollback(snapshot: String)
}
