/*
 * Saves the nav bar corner radius as given; unlike the threshold setter, nothing clamps it here.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setNavBarCornerRadius(radius: Int) {
    userPreferencesRepository.setNavBarCornerRadius(radius)
}
