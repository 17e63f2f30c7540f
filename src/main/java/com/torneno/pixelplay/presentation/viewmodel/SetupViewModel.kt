/*
 * Holds what the setup flow shows: permission grants read from the system on demand, and two
 * stored choices mirrored from user preferences. Only checkPermissions writes the grants, and only
 * the collector started in init writes the directories and navigation mode. Both use update with
 * copy, so neither overwrites the other's fields. Finishing setup stores the done flag and then
 * runs a library sync in the same coroutine.
 */
package com.torneno.pixelplay.presentation.viewmodel

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.repository.LibrarySync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the setup pages show: the grants as last read from the system, and the stored choices. */
data class SetupUiState(
    val mediaPermissionGranted: Boolean = false,
    val notificationsPermissionGranted: Boolean = false,
    val allFilesAccessGranted: Boolean = false,
    val alarmsPermissionGranted: Boolean = false,
    val allowedDirectories: Set<String> = emptySet(),
    val libraryNavigationMode: String = UserPreferencesRepository.LIBRARY_NAVIGATION_TABS,
)

class SetupViewModel(
    private val application: Application,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val librarySync: LibrarySync,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SetupUiState())
    val uiState: StateFlow<SetupUiState> = _uiState.asStateFlow()

    /**
     * checkPermissions runs first and synchronously, so the first state already holds real grants.
     * The stored fields keep their defaults until both preference flows have emitted, because
     * combine waits for each one.
     */
    init {
        checkPermissions()
        viewModelScope.launch {
            combine(
                userPreferencesRepository.allowedDirectoriesFlow,
                userPreferencesRepository.libraryNavigationModeFlow
            ) { directories, mode -> directories to mode }.collect { (directories, mode) ->
                _uiState.update { it.copy(allowedDirectories = directories, libraryNavigationMode = mode) }
            }
        }
    }

    /** Reads every grant again; the screen calls it each time it resumes, e.g. back from settings. */
    fun checkPermissions() {
        // Below each grant's API level the check is skipped and counted as granted: notifications
        // below 33, all-files access below 30 and exact alarms below 31. On API 30, for example,
        // only media and all-files access are actually checked.
        _uiState.update {
            it.copy(
                mediaPermissionGranted = isGranted(MEDIA_PERMISSION),
                notificationsPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isGranted(Manifest.permission.POST_NOTIFICATIONS),
                // The primary storage, as the overload without arguments asks for it.
                allFilesAccessGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
                    Environment.isExternalStorageManager(Environment.getExternalStorageDirectory()),
                alarmsPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    application.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()
            )
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * This only stores the set; uiState.allowedDirectories follows through the collector in init,
     * not from this call.
     */
    fun setAllowedDirectories(directories: Set<String>) {
        viewModelScope.launch { userPreferencesRepository.setAllowedDirectories(directories) }
    }

    fun setLibraryNavigationMode(mode: String) {
        viewModelScope.launch { userPreferencesRepository.setLibraryNavigationMode(mode) }
    }

    /** Ends the setup: the main screen follows, and the library is read with the new grants. */
    fun setSetupComplete() {
        // setInitialSetupDone finishes before sync starts, so the flag is already saved if sync
        // throws or the scope is cancelled mid-sync.
        viewModelScope.launch {
            userPreferencesRepository.setInitialSetupDone(true)
            librarySync.sync()
        }
    }

    companion object {
        /**
         * Chosen once, when the companion is loaded: READ_MEDIA_AUDIO from API 33,
         * READ_EXTERNAL_STORAGE below it.
         */
        val MEDIA_PERMISSION =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
