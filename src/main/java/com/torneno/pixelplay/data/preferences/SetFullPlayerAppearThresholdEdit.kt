/*
 * Calling an instance writes a given integer to the full player delay threshold preference.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetFullPlayerAppearThresholdEdit(
    private val coercedValue: Int,
) {
    /**
     * The value is stored as passed, with no range check in this edit.
     */
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_DELAY_THRESHOLD] =
            coercedValue
    }
}
