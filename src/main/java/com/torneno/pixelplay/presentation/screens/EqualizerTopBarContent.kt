/*
 * Stores the arguments for EqualizerTopBar and passes them through unchanged when invoked during
 * composition, so the top bar can be kept as composable content.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.Composable
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.EqualizerViewMode

internal class EqualizerTopBarContent(
    private val first: Float,
    private val second: Float,
    private val flag: Boolean,
    private val onBack: () -> Unit,
    private val onAction: () -> Unit,
    private val viewMode: EqualizerViewMode,
    private val onToggle: () -> Unit
) {
    @Composable operator fun invoke() { EqualizerTopBar(first, second, flag, onBack, onAction, viewMode, onToggle) }
}
