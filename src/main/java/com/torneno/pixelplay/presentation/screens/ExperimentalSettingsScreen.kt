/*
 * Shows the experimental full-player settings as switches and one slider, each reading its value
 * from the settings view model's uiState. Each change is written through the save helper, which
 * launches the given suspend call on the view model's scope with the view model as receiver. That
 * makes one coroutine per change, so a new value reaches the screen only when uiState emits again.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.torneno.pixelplay.presentation.viewmodel.SettingsViewModel
import com.torneno.pixelplay.presentation.viewmodel.setDelayAlbumCarousel
import com.torneno.pixelplay.presentation.viewmodel.setDelayAllFullPlayerContent
import com.torneno.pixelplay.presentation.viewmodel.setDelayControls
import com.torneno.pixelplay.presentation.viewmodel.setDelayProgressBar
import com.torneno.pixelplay.presentation.viewmodel.setDelaySongMetadata
import com.torneno.pixelplay.presentation.viewmodel.setFullPlayerAppearThreshold
import com.torneno.pixelplay.presentation.viewmodel.setFullPlayerPlaceholders
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** How the full player loads its content: delays, the appear threshold and placeholders. */
@Composable
fun ExperimentalSettingsScreen(settingsViewModel: SettingsViewModel, onBack: () -> Unit) {
    val uiState by settingsViewModel.uiState.collectAsState()
    // Writes outlive the screen, so leaving it at once keeps the change.
    val scope = settingsViewModel.viewModelScope
    fun save(block: suspend SettingsViewModel.() -> Unit) {
        scope.launch { settingsViewModel.block() }
    }
    CollapsingSettingsScaffold(title = "Experimental", onBack = onBack) {
        item {
            SwitchSettingItem("Delay all full player content", uiState.delayAllFullPlayerContent) {
                save { setDelayAllFullPlayerContent(it) }
            }
            SwitchSettingItem("Delay album carousel", uiState.delayAlbumCarousel) { save { setDelayAlbumCarousel(it) } }
            SwitchSettingItem("Delay song metadata", uiState.delaySongMetadata) { save { setDelaySongMetadata(it) } }
            SwitchSettingItem("Delay progress bar", uiState.delayProgressBar) { save { setDelayProgressBar(it) } }
            SwitchSettingItem("Delay controls", uiState.delayControls) { save { setDelayControls(it) } }
            // The slider spans 0 to 100 and hands its value straight to the setter.
            SliderSettingItem("Appear threshold", uiState.fullPlayerAppearThreshold, 0..100) {
                save { setFullPlayerAppearThreshold(it) }
            }
            SwitchSettingItem("Placeholders", uiState.fullPlayerPlaceholders) { save { setFullPlayerPlaceholders(it) } }
            SwitchSettingItem("Transparent placeholders", uiState.transparentPlaceholders) {
                // Unlike the other settings, this one writes through the view model's preferences
                // repository rather than a setter on the view model.
                save { userPreferencesRepository.setTransparentPlaceholders(it) }
            }
        }
    }
}
