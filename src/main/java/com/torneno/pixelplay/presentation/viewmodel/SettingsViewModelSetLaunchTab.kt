/*
 * Saves the launch tab string as passed; nothing here checks that it names a real tab.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setLaunchTab(tab: String) {
    userPreferencesRepository.setLaunchTab(tab)
}
