/*
 * Writes the carousel style string under its key in a DataStore preferences edit.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCarouselStyle(style: String) {
    this[UserPreferencesRepository.PreferencesKeys.CAROUSEL_STYLE] = style
}
