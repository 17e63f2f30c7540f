/*
 * Saves the keep-playing-in-background flag to user preferences as given, with no extra checks.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setKeepPlayingInBackground(enabled: Boolean) {
    userPreferencesRepository.setKeepPlayingInBackground(enabled)
}
