/*
 * Calling an instance stores the given Gemini API key string, replacing any earlier value.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetGeminiApiKeyEdit(
    private val apiKey: String,
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.GEMINI_API_KEY] = apiKey
    }
}
