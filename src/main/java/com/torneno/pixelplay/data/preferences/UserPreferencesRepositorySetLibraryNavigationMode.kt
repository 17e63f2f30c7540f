/*
 * Records the library navigation mode string in the given MutablePreferences, storing whatever
 * string is passed without change.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setLibraryNavigationMode(preferences: MutablePreferences, mode: String) {
    preferences[PreferencesKeys.LIBRARY_NAVIGATION_MODE] = mode
}
