/*
 * Sets the full player's master delay flag and all four per-part delay flags (album, metadata,
 * progress, controls) to one value within a single preferences edit.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setDelayAllFullPlayerContent(enabled: Boolean) {
    this[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_DELAY_ALL] = enabled
    // The per-part flags are overwritten as well, so any earlier individual choices are replaced.
    this[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_DELAY_ALBUM] = enabled
    this[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_DELAY_METADATA] = enabled
    this[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_DELAY_PROGRESS] = enabled
    this[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_DELAY_CONTROLS] = enabled
}
