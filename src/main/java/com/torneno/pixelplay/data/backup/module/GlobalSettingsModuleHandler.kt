/*
 * Backs up the app's general preferences as a JSON list of preference entries and restores them by
 * clearing the store and then writing the list back. Keys listed by the playlist, quick-fill and
 * equalizer handlers are excluded from both export and clearing. Snapshot and rollback reuse
 * export and restore, so a rollback replays the captured list through the same clearing step.
 */
package com.torneno.pixelplay.data.backup.module

import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.preferences.PreferenceBackupEntry
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlobalSettingsModuleHandler(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val gson: Gson
) : BackupModuleHandler {

    override val section = BackupSection.GLOBAL_SETTINGS

    /**
     * Applies the same key filter as export, so the count matches the number of entries written.
     */
    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) {
        userPreferencesRepository.getBackupEntries().count { it.key !in EXCLUDED_KEYS }
    }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(userPreferencesRepository.getBackupEntries().filter { it.key !in EXCLUDED_KEYS })
    }

    override suspend fun restore(payload: String) = withContext(Dispatchers.IO) {
        val type = TypeToken.getParameterized(
            List::class.java,
            PreferenceBackupEntry::class.java
        ).type
        val entries: List<PreferenceBackupEntry> = gson.fromJson(payload, type)

        // Build the full set of keys that must be preserved
        val keysToPreserve = EXCLUDED_KEYS + userPreferencesRepository.backupExcludedKeys
        // Removes every stored preference whose key is not preserved before restoring, so settings
        // missing from the payload do not survive. Keys for the other sections and the
        // repository's own excluded keys stay untouched.
        userPreferencesRepository.dataStore.edit { prefs ->
            prefs.asMap().keys
                .filter { it.name !in keysToPreserve }
                .forEach { prefs.remove(it) }
        }

        // An empty list still leaves the cleared store, with only the preserved keys remaining.
        if (entries.isNotEmpty()) {
            userPreferencesRepository.restoreBackupEntries(entries)
        }
    }

    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }

    override suspend fun snapshot(): String = export()

    companion object {
        val EXCLUDED_KEYS: Set<String> = PlaylistsModuleHandler.PLAYLIST_KEYS +
                QuickFillModuleHandler.QUICK_FILL_KEYS +
                EqualizerModuleHandler.EQUALIZER_KEYS
    }
}
