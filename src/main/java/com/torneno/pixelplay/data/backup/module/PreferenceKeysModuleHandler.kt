package com.torneno.pixelplay.data.backup.module

import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.preferences.PreferenceBackupEntry
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A section made of some of the stored preferences: it exports those of [keys] that are set, and
 * restore clears all of [keys] before writing the payload's entries, so a key missing from the
 * backup does not survive. The global settings section leaves these keys alone.
 */
abstract class PreferenceKeysModuleHandler(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val gson: Gson,
    private val keys: Set<String>
) : BackupModuleHandler {

    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) {
        entries().size
    }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(entries())
    }

    override suspend fun snapshot(): String = export()

    override suspend fun restore(payload: String) {
        withContext(Dispatchers.IO) {
            val type = TypeToken.getParameterized(List::class.java, PreferenceBackupEntry::class.java).type
            val entries: List<PreferenceBackupEntry> = gson.fromJson(payload, type)
            userPreferencesRepository.dataStore.edit { prefs ->
                prefs.asMap().keys.filter { it.name in keys }.forEach { prefs.remove(it) }
            }
            userPreferencesRepository.restoreBackupEntries(entries)
        }
    }

    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }

    private suspend fun entries(): List<PreferenceBackupEntry> =
        userPreferencesRepository.getBackupEntries().filter { it.key in keys }
}
