/*
 * Forwards the album carousel delay flag straight to the preferences repository.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setDelayAlbumCarousel(enabled: Boolean) {
    userPreferencesRepository.setDelayAlbumCarousel(enabled)
}
