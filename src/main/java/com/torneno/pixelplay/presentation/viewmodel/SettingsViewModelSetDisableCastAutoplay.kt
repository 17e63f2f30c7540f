/*
 * Saves the disable-cast-autoplay flag as given; passing true means autoplay is disabled.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setDisableCastAutoplay(disabled: Boolean) {
    userPreferencesRepository.setDisableCastAutoplay(disabled)
}
