/*
 * Writes the virtualizer enabled flag into the preferences as the given boolean.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setVirtualizerEnabled(enabled: Boolean) {
    set(UserPreferencesRepository.PreferencesKeys.VIRTUALIZER_ENABLED, enabled)
}
