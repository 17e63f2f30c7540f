/*
 * Saves the library navigation mode string as passed, with no check on its value here.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setLibraryNavigationMode(mode: String) {
    userPreferencesRepository.setLibraryNavigationMode(mode)
}
