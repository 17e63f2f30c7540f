/*
 * A settings page with one slider for the navigation bar corner radius, from 0 to 50, that shows
 * uiState.navBarCornerRadius. Each slider change launches setNavBarCornerRadius in the view
 * model's coroutine scope.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.torneno.pixelplay.presentation.viewmodel.SettingsViewModel
import com.torneno.pixelplay.presentation.viewmodel.setNavBarCornerRadius
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun NavBarCornerRadiusScreen(settingsViewModel: SettingsViewModel, onBack: () -> Unit) {
    val uiState by settingsViewModel.uiState.collectAsState()
    // Writes outlive the screen, so leaving it at once keeps the change.
    val scope = settingsViewModel.viewModelScope
    CollapsingSettingsScaffold(title = "Navigation bar corner radius", onBack = onBack) {
        item {
            SliderSettingItem("Corner radius", uiState.navBarCornerRadius, 0..50) {
                scope.launch { settingsViewModel.setNavBarCornerRadius(it) }
            }
        }
    }
}
