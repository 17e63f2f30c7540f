/*
 * Calling an instance writes the keep-playing-in-background flag under its preferences key.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetKeepPlayingInBackgroundEdit(
    private val enabled: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.KEEP_PLAYING_IN_BACKGROUND] = enabled
    }
}
