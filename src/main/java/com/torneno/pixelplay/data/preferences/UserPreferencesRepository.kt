package com.torneno.pixelplay.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

@Singleton
class UserPreferencesRepository @Inject constructor(
    val dataStore: DataStore<Preferences>,
    val json: Json,
) {

    object PreferencesKeys {
        val INITIAL_SETUP_DONE = booleanPreferencesKey("initial_setup_done")
        val LAST_SYNC_TIMESTAMP = longPreferencesKey("last_sync_timestamp")
        val ALLOWED_DIRECTORIES = stringSetPreferencesKey("allowed_directories")
        val BLOCKED_DIRECTORIES = stringSetPreferencesKey("blocked_directories")
        val LIBRARY_NAVIGATION_MODE = stringPreferencesKey("library_navigation_mode")
    }

    val initialSetupDoneFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[PreferencesKeys.INITIAL_SETUP_DONE] ?: false
    }

    suspend fun setInitialSetupDone(isDone: Boolean) {
        dataStore.edit(SetInitialSetupDoneEdit(isDone)::invoke)
    }

    // Folders whose songs the library shows; when empty, every folder not blocked is shown.
    val allowedDirectoriesFlow: Flow<Set<String>> = dataStore.data.map { preferences ->
        preferences[PreferencesKeys.ALLOWED_DIRECTORIES] ?: emptySet()
    }

    val blockedDirectoriesFlow: Flow<Set<String>> = dataStore.data.map { preferences ->
        preferences[PreferencesKeys.BLOCKED_DIRECTORIES] ?: emptySet()
    }

    suspend fun setAllowedDirectories(directories: Set<String>) {
        dataStore.edit { it[PreferencesKeys.ALLOWED_DIRECTORIES] = directories }
    }

    suspend fun setBlockedDirectories(directories: Set<String>) {
        dataStore.edit { it[PreferencesKeys.BLOCKED_DIRECTORIES] = directories }
    }

    suspend fun setLastSyncTimestamp(timestamp: Long) {
        dataStore.edit { setLastSyncTimestamp(it, timestamp) }
    }

    // How the library switches tabs: a row of tabs, or a compact pill; the setup asks for it.
    val libraryNavigationModeFlow: Flow<String> = dataStore.data.map { preferences ->
        preferences[PreferencesKeys.LIBRARY_NAVIGATION_MODE] ?: LIBRARY_NAVIGATION_TABS
    }

    suspend fun setLibraryNavigationMode(mode: String) {
        dataStore.edit { setLibraryNavigationMode(it, mode) }
    }

    companion object {
        const val LIBRARY_NAVIGATION_TABS = "tab_row"
        const val LIBRARY_NAVIGATION_PILL = "compact_pill"
    }
}
