/*
 * Sets the full player placeholders flag and keeps the transparency flag consistent with it.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetFullPlayerPlaceholdersEdit(
    private val enabled: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_PLACEHOLDERS] = enabled
        // Turning placeholders off also forces the transparent flag off, while turning them on
        // leaves that flag unchanged.
        if (!enabled) {
            preferences[UserPreferencesRepository.PreferencesKeys.FULL_PLAYER_PLACEHOLDER_TRANSPARENT] =
                false
        }
    }
}
