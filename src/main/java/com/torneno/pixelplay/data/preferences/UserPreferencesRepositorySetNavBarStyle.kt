/*
 * Puts the navigation bar style string into the supplied MutablePreferences, replacing the earlier
 * style without checking it.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setNavBarStyle(preferences: MutablePreferences, style: String) {
    preferences[PreferencesKeys.NAV_BAR_STYLE] = style
}
