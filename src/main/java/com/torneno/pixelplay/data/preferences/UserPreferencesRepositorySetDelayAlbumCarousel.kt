/*
 * Sets only the full player's album delay flag, leaving the other delay flags as they are.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setDelayAlbumCarousel(enabled: Boolean) {
    this[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_DELAY_ALBUM] = enabled
}
