/*
 * Writes the launch tab string into the caller's MutablePreferences as is, with no check that it
 * names a known tab.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setLaunchTab(preferences: MutablePreferences, tab: String) {
    preferences[PreferencesKeys.LAUNCH_TAB] = tab
}
