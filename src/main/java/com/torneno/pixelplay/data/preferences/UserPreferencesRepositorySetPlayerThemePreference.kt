/*
 * Writes the player theme mode string unchanged into the preferences under its own key.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setPlayerThemePreference(themeMode: String) {
    set(UserPreferencesRepository.PreferencesKeys.PLAYER_THEME_PREFERENCE, themeMode)
}
