/*
 * Sets only the full player's progress-bar delay flag, leaving the other delay flags as they are.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setDelayProgressBar(enabled: Boolean) {
    this[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_DELAY_PROGRESS] = enabled
}
