/*
 * Passes the carousel style string unchanged to the preferences repository, with no validation
 * here.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setCarouselStyle(style: String) {
    userPreferencesRepository.setCarouselStyle(style)
}
