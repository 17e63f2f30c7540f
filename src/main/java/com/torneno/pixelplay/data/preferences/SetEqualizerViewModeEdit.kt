/*
 * Calling an instance writes the chosen equalizer view mode into the preferences map.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetEqualizerViewModeEdit(
    private val mode: UserPreferencesRepository.EqualizerViewMode,
) {
    operator fun invoke(preferences: MutablePreferences) {
        // Only the enum constant's name is stored, so renaming a constant changes the saved text.
        preferences[UserPreferencesRepository.PreferencesKeys.VIEW_MODE] = mode.name
    }
}
