/*
 * Calling an instance sets whether folders are shown as a playlist view.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetFoldersPlaylistViewEdit(
    private val isPlaylistView: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        // Any earlier value for this key is overwritten.
        preferences[UserPreferencesRepository.PreferencesKeys.IS_FOLDERS_PLAYLIST_VIEW] =
            isPlaylistView
    }
}
