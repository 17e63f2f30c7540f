/*
 * Sets album-artist grouping and, in the same edit, marks the artist rescan as required.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetGroupByAlbumArtistEdit(
    private val enabled: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.GROUP_BY_ALBUM_ARTIST] = enabled
        // The flag becomes true on every call, even when the grouping value is unchanged.
        preferences[UserPreferencesRepository.PreferencesKeys.ARTIST_SETTINGS_RESCAN_REQUIRED] =
            true
    }
}
