/*
 * Candidates are the defaults, "|" and any saved delimiters, and a local set tracks which are
 * ticked. Save writes the ticked ones back through SettingsViewModel and then leaves. Back leaves
 * without writing, so unsaved toggles are lost.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.presentation.viewmodel.SettingsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Picks the characters that split a tag's artist text into several artists; Save stores them. */
@Composable
fun DelimiterConfigScreen(settingsViewModel: SettingsViewModel, onBack: () -> Unit) {
    val uiState by settingsViewModel.uiState.collectAsState()
    // Writes outlive the screen, so leaving it at once keeps the change.
    val scope = settingsViewModel.viewModelScope
    // Keyed on the saved list, so a change to the stored delimiters replaces any unsaved picks.
    val selected = remember(uiState.artistDelimiters) { mutableStateOf(uiState.artistDelimiters.toSet()) }
    // Saved delimiters outside the defaults stay listed so they can be unticked; distinct keeps
    // first positions, so defaults [",", "/"] and saved ["/", "&"] give [",", "/", "|", "&"].
    val candidates = (UserPreferencesRepository.DEFAULT_ARTIST_DELIMITERS + "|" + uiState.artistDelimiters).distinct()
    Column {
        DelimiterSettingsTopBar(
            title = "Artist delimiters",
            onBackClick = onBack,
            onSaveClick = {
                scope.launch {
                    // Filtering the candidates saves the picks in list order, not in tap order;
                    // onBack runs only after the write returns.
                    settingsViewModel.setArtistDelimiters(candidates.filter { it in selected.value })
                    onBack()
                }
            }
        )
        candidates.forEach { delimiter ->
            DelimiterChip(delimiter, delimiter in selected.value) {
                selected.value = if (delimiter in selected.value) selected.value - delimiter else selected.value + delimiter
            }
        }
    }
}

/**
 * Back only navigates; the check icon is the sole path that saves.
 */
@Composable
fun DelimiterSettingsTopBar(title: String, onBackClick: () -> Unit, onSaveClick: () -> Unit) {
    Row {
        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
        Text(title)
        IconButton(onClick = onSaveClick) { Icon(Icons.Rounded.Check, contentDescription = "Save") }
    }
}

/**
 * The radio has no click handler of its own, so taps anywhere on the row go to the row's onClick.
 */
@Composable
fun DelimiterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick)) {
        RadioButton(selected = selected, onClick = null)
        Text(text)
    }
}
