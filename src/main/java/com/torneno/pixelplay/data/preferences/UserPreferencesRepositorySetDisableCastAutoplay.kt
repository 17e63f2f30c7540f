/*
 * Stores the given flag under the disable-Cast-autoplay key in a DataStore preferences edit.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setDisableCastAutoplay(disabled: Boolean) {
    this[UserPreferencesRepository.PreferencesKeys.DISABLE_CAST_AUTOPLAY] = disabled
}
