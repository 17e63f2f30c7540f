/*
 * Saves whether queue history is shown as a boolean under its own key.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setShowQueueHistory(show: Boolean) {
    set(UserPreferencesRepository.PreferencesKeys.SHOW_QUEUE_HISTORY, show)
}
