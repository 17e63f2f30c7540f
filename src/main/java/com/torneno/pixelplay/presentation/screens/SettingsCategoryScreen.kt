/*
 * Shows the controls of one settings category, chosen by a when over SettingsCategory, inside the
 * shared collapsing scaffold. Each control reads its current value from the SettingsViewModel's
 * uiState. Each change goes through save, which runs the matching setter in a coroutine on the
 * view model's scope. The screen keeps no state of its own, so a control shows a new value only
 * after the view model publishes it in uiState.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import com.torneno.pixelplay.presentation.model.SettingsCategory
import com.torneno.pixelplay.presentation.viewmodel.SettingsViewModel
import com.torneno.pixelplay.presentation.viewmodel.resetGeminiSystemPrompt
import com.torneno.pixelplay.presentation.viewmodel.resetSetupFlow
import com.torneno.pixelplay.presentation.viewmodel.setAppThemeMode
import com.torneno.pixelplay.presentation.viewmodel.setCarouselStyle
import com.torneno.pixelplay.presentation.viewmodel.setCrossfadeDuration
import com.torneno.pixelplay.presentation.viewmodel.setCrossfadeEnabled
import com.torneno.pixelplay.presentation.viewmodel.setDisableCastAutoplay
import com.torneno.pixelplay.presentation.viewmodel.setKeepPlayingInBackground
import com.torneno.pixelplay.presentation.viewmodel.setLaunchTab
import com.torneno.pixelplay.presentation.viewmodel.setLibraryNavigationMode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The settings of one main category. */
@Composable
fun SettingsCategoryScreen(
    category: SettingsCategory,
    navController: NavHostController,
    settingsViewModel: SettingsViewModel,
    onBack: () -> Unit,
) {
    val uiState by settingsViewModel.uiState.collectAsState()
    // Writes outlive the screen, so leaving it at once keeps the change.
    val scope = settingsViewModel.viewModelScope
    // The block has SettingsViewModel as its receiver, so callers name the setter directly. Each
    // call launches its own coroutine.
    fun save(block: suspend SettingsViewModel.() -> Unit) {
        scope.launch { settingsViewModel.block() }
    }
    // All controls of a category go into a single lazy-list item, so they are laid out together as
    // one entry.
    CollapsingSettingsScaffold(title = category.title, onBack = onBack) {
        item {
            when (category) {
                SettingsCategory.LIBRARY -> {
                    // Each pair is stored value to label. If uiState.launchTab matches none of the
                    // stored values, no radio button is shown selected.
                    OptionsSettingItem(
                        "Launch tab",
                        listOf("home" to "Home", "search" to "Search", "library" to "Library tab"),
                        uiState.launchTab
                    ) { save { setLaunchTab(it) } }
                    OptionsSettingItem(
                        "Library navigation",
                        listOf("tab_row" to "Tab row", "compact_pill" to "Compact pill"),
                        uiState.libraryNavigationMode
                    ) { save { setLibraryNavigationMode(it) } }
                    // The id chooses which settings navigation action runs when the row is tapped.
                    NavigationSettingItem("Artists", navController, 25)
                }
                SettingsCategory.APPEARANCE -> {
                    OptionsSettingItem(
                        "App theme",
                        listOf("system" to "Follow system", "light" to "Light", "dark" to "Dark"),
                        uiState.appThemeMode
                    ) { save { setAppThemeMode(it) } }
                    // The stored keys are passed to setNavBarStyle unchanged; the labels are only
                    // shown.
                    OptionsSettingItem(
                        "Navigation bar style",
                        listOf("default" to "Default", "full_width" to "Full width"),
                        uiState.navBarStyle
                    ) { save { setNavBarStyle(it) } }
                    NavigationSettingItem("Navigation bar corner radius", navController, 26)
                    OptionsSettingItem(
                        "Carousel style",
                        listOf("no_peek" to "No peek", "one_peek" to "One peek", "two_peek" to "Two peek"),
                        uiState.carouselStyle
                    ) { save { setCarouselStyle(it) } }
                }
                SettingsCategory.PLAYBACK -> {
                    // The switch row passes the negation of the current value, so a tap requests
                    // the opposite of what uiState shows.
                    SwitchSettingItem("Crossfade", uiState.isCrossfadeEnabled) { save { setCrossfadeEnabled(it) } }
                    // The slider reports each move while dragging, so one drag can launch many
                    // setCrossfadeDuration writes, each clamped to 1000..12000 by the slider
                    // range.
                    SliderSettingItem("Crossfade duration", uiState.crossfadeDuration, 1000..12000) {
                        save { setCrossfadeDuration(it) }
                    }
                    SwitchSettingItem("Keep playing in background", uiState.keepPlayingInBackground) {
                        save { setKeepPlayingInBackground(it) }
                    }
                    SwitchSettingItem("Disable cast autoplay", uiState.disableCastAutoplay) {
                        save { setDisableCastAutoplay(it) }
                    }
                }
                SettingsCategory.AI_INTEGRATION -> {
                    // The field's value comes back from uiState, so a typed character shows only
                    // after the write has updated the view model's state.
                    OutlinedTextField(uiState.geminiApiKey, { save { setGeminiApiKey(it) } }, label = "Gemini API key")
                    OutlinedTextField(uiState.geminiModel, { save { setGeminiModel(it) } }, label = "Gemini model")
                    OutlinedTextField(uiState.geminiSystemPrompt, { save { setGeminiSystemPrompt(it) } }, label = "System prompt")
                    // Resetting the prompt goes through the same save path; the field picks up the
                    // new text when uiState changes.
                    TextButton(onClick = { save { resetGeminiSystemPrompt() } }) { Text("Reset prompt") }
                }
                else -> {
                    // Any category not matched above gets this block.
                    NavigationSettingItem("Experimental", navController, 23)
                    TextButton(onClick = { save { resetSetupFlow() } }) { Text("Reset setup") }
                }
            }
        }
    }
}
