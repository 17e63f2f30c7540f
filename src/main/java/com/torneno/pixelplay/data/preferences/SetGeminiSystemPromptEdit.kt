/*
 * Calling an instance stores the given Gemini system prompt text, replacing any earlier prompt.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetGeminiSystemPromptEdit(
    private val prompt: String,
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.GEMINI_SYSTEM_PROMPT] = prompt
    }
}
