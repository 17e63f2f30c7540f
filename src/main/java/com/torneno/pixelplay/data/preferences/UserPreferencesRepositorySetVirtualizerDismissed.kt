/*
 * Marks the virtualizer as dismissed by setting its flag to true; it takes no value.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setVirtualizerDismissed() {
    set(UserPreferencesRepository.PreferencesKeys.VIRTUALIZER_DISMISSED, true)
}
