/*
 * Stores the repeat mode as an integer preference, overwriting the previous value.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setRepeatMode(mode: Int) {
    set(UserPreferencesRepository.PreferencesKeys.REPEAT_MODE, mode)
}
