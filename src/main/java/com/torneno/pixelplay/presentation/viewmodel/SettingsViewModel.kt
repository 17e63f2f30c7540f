/*
 * Gathers the stored settings into one SettingsUiState StateFlow and forwards a few changes back
 * to the user preferences repository. Each field comes from its own repository flow; the flows are
 * merged with a list-based combine and unpacked by index into the state. The setters are suspend
 * functions, so callers run them from their own coroutine, and a change reaches uiState only when
 * the matching flow emits again.
 */
package com.torneno.pixelplay.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** What the Settings screens show: every setting they change, as stored. */
data class SettingsUiState(
    val appThemeMode: String = "system",
    val launchTab: String = "home",
    val navBarStyle: String = "default",
    val navBarCornerRadius: Int = 32,
    val carouselStyle: String = "one_peek",
    val libraryNavigationMode: String = "tab_row",
    val isCrossfadeEnabled: Boolean = false,
    val crossfadeDuration: Int = 6000,
    val keepPlayingInBackground: Boolean = true,
    val disableCastAutoplay: Boolean = false,
    val delayAllFullPlayerContent: Boolean = false,
    val delayAlbumCarousel: Boolean = false,
    val delaySongMetadata: Boolean = false,
    val delayProgressBar: Boolean = false,
    val delayControls: Boolean = false,
    val fullPlayerAppearThreshold: Int = 95,
    val fullPlayerPlaceholders: Boolean = false,
    val transparentPlaceholders: Boolean = false,
    val geminiApiKey: String = "",
    val geminiModel: String = UserPreferencesRepository.DEFAULT_GEMINI_MODEL,
    val geminiSystemPrompt: String = UserPreferencesRepository.DEFAULT_GEMINI_SYSTEM_PROMPT,
    val artistDelimiters: List<String> = UserPreferencesRepository.DEFAULT_ARTIST_DELIMITERS,
    val groupByAlbumArtist: Boolean = false,
)

/**
 * userPreferencesRepository is a public val, so callers can use the repository directly as well as
 * through the setters below.
 */
class SettingsViewModel(
    val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * combine emits nothing until every one of the 23 flows has emitted once, so until then the
     * state stays at the SettingsUiState() defaults, such as crossfadeDuration 6000 and
     * navBarCornerRadius 32.
     */
    val uiState: StateFlow<SettingsUiState> = with(userPreferencesRepository) {
        // The list order and the indices below must match SettingsUiState's constructor order,
        // because values are passed by position and cast. A flow added or moved in one place but
        // not the other either throws ClassCastException or puts a value into the wrong field of
        // the same type, such as launchTab and navBarStyle.
        combine(
            listOf(
                appThemeModeFlow, launchTabFlow, navBarStyleFlow, navBarCornerRadiusFlow, carouselStyleFlow,
                libraryNavigationModeFlow, isCrossfadeEnabledFlow, crossfadeDurationFlow,
                keepPlayingInBackgroundFlow, disableCastAutoplayFlow, delayAllFullPlayerContentFlow,
                delayAlbumCarouselFlow, delaySongMetadataFlow, delayProgressBarFlow, delayControlsFlow,
                fullPlayerAppearThresholdFlow, fullPlayerPlaceholdersFlow, transparentPlaceholdersFlow,
                geminiApiKeyFlow, geminiModelFlow, geminiSystemPromptFlow, artistDelimitersFlow,
                groupByAlbumArtistFlow,
            )
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            SettingsUiState(
                values[0] as String, values[1] as String, values[2] as String, values[3] as Int, values[4] as String, values[5] as String,
                values[6] as Boolean, values[7] as Int, values[8] as Boolean, values[9] as Boolean, values[10] as Boolean,
                values[11] as Boolean, values[12] as Boolean, values[13] as Boolean, values[14] as Boolean, values[15] as Int,
                values[16] as Boolean, values[17] as Boolean, values[18] as String, values[19] as String, values[20] as String,
                values[21] as List<String>, values[22] as Boolean,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsUiState())
    }

    suspend fun setNavBarStyle(style: String) = userPreferencesRepository.setNavBarStyle(style)

    suspend fun setGeminiApiKey(apiKey: String) = userPreferencesRepository.setGeminiApiKey(apiKey)

    suspend fun setGeminiModel(model: String) = userPreferencesRepository.setGeminiModel(model)

    suspend fun setGeminiSystemPrompt(prompt: String) = userPreferencesRepository.setGeminiSystemPrompt(prompt)

    /**
     * The list is passed on as given and comes back through artistDelimitersFlow; until that flow
     * emits, the state shows DEFAULT_ARTIST_DELIMITERS.
     */
    suspend fun setArtistDelimiters(delimiters: List<String>) = userPreferencesRepository.setArtistDelimiters(delimiters)

    suspend fun setGroupByAlbumArtist(enabled: Boolean) = userPreferencesRepository.setGroupByAlbumArtist(enabled)
}
