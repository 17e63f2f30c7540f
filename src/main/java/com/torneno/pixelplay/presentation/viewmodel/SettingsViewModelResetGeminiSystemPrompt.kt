/*
 * Suspends while the preferences repository resets its stored Gemini system prompt.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.resetGeminiSystemPrompt() {
    userPreferencesRepository.resetGeminiSystemPrompt()
}
