package com.torneno.pixelplay.presentation.viewmodel

/**
 * Enabling leaves the transparent placeholders setting as it was; only disabling changes it.
 */
suspend fun SettingsViewModel.setFullPlayerPlaceholders(enabled: Boolean) {
    userPreferencesRepository.setFullPlayerPlaceholders(enabled)

    // Turning placeholders off also turns transparent placeholders off.
    if (!enabled) {
        userPreferencesRepository.setTransparentPlaceholders(false)
    }
}
