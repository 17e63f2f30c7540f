package com.torneno.pixelplay.presentation.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import com.torneno.pixelplay.presentation.viewmodel.SettingsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** How songs are grouped by artist: album-artist grouping and the delimiters that split artist names. */
@Composable
fun ArtistSettingsScreen(navController: NavHostController, settingsViewModel: SettingsViewModel, onBack: () -> Unit) {
    val uiState by settingsViewModel.uiState.collectAsState()
    // Writes outlive the screen, so leaving it at once keeps the change.
    val scope = settingsViewModel.viewModelScope
    CollapsingSettingsScaffold(title = "Artists", onBack = onBack) {
        item {
            SwitchSettingItem("Group by album artist", uiState.groupByAlbumArtist) {
                scope.launch { settingsViewModel.setGroupByAlbumArtist(it) }
            }
            NavigationSettingItem("Artist delimiters", navController, 12)
            Text(uiState.artistDelimiters.joinToString("  "))
        }
    }
}
