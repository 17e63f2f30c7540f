/*
 * Stores the navigation bar corner radius as a raw Int in the given MutablePreferences, without
 * range checks or unit conversion.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys

internal fun UserPreferencesRepository.setNavBarCornerRadius(preferences: MutablePreferences, radius: Int) {
    preferences[PreferencesKeys.NAV_BAR_CORNER_RADIUS] = radius
}
