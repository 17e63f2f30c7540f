/*
 * Passes the theme mode string to the preferences repository unchanged and suspends until it
 * returns.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setAppThemeMode(mode: String) {
    userPreferencesRepository.setAppThemeMode(mode)
}
