/*
 * Sets the full player placeholder transparency flag to the given boolean value.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setTransparentPlaceholders(enabled: Boolean) {
    set(UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_PLACEHOLDER_TRANSPARENT, enabled)
}
