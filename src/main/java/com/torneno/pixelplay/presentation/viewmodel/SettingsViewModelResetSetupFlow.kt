/*
 * Marks initial setup as not done by writing false through the preferences repository.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.resetSetupFlow() {
    userPreferencesRepository.setInitialSetupDone(false)
}
