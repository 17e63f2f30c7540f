/*
 * Forwards the crossfade duration to the repository; this function neither checks nor clamps
 * negative or zero values.
 */
package com.torneno.pixelplay.presentation.viewmodel

suspend fun SettingsViewModel.setCrossfadeDuration(duration: Int) {
    userPreferencesRepository.setCrossfadeDuration(duration)
}
