/*
 * Saves the full-player appear threshold after clamping it into 50–100, so 30 becomes 50 and 120
 * becomes 100.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setFullPlayerAppearThreshold(thresholdPercent: Int) {
    val clamped = thresholdPercent.coerceIn(50, 100)
    userPreferencesRepository.setFullPlayerAppearThreshold(clamped)
}
