/*
 * Calling an instance stores the given Gemini model name string in preferences.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetGeminiModelEdit(
    private val model: String,
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.GEMINI_MODEL] = model
    }
}
