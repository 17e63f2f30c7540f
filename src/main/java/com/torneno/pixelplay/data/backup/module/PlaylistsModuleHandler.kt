package com.torneno.pixelplay.data.backup.module

import android.content.Context
import com.google.gson.Gson
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.database.MusicDao
import com.torneno.pixelplay.data.preferences.PlaylistPreferencesRepository
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

/**
 * The playlists and their song order modes are stored under the user preferences' keys, so this
 * section backs up those keys; the other dependencies come as the DI graph hands them.
 */
class PlaylistsModuleHandler(
    context: Context,
    playlistPreferencesRepository: PlaylistPreferencesRepository,
    userPreferencesRepository: UserPreferencesRepository,
    musicDao: MusicDao,
    gson: Gson
) : PreferenceKeysModuleHandler(userPreferencesRepository, gson, PLAYLIST_KEYS) {

    override val section: BackupSection = BackupSection.PLAYLISTS

    companion object {
        val PLAYLIST_KEYS: Set<String> = setOf(
            PreferencesKeys.USER_PLAYLISTS.name,
            PreferencesKeys.PLAYLIST_SONG_ORDER_MODES.name
        )
    }
}
