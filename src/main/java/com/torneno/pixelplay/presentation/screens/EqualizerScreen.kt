/*
 * Shows the equalizer, reading state from the view model's uiState flow and from the preference
 * repository's custom and pinned preset flows, and sending changes back through view model calls.
 * Two local flags choose what is shown: the save dialog, then the pinned-presets sheet, then the
 * main column. Opening either one replaces the whole screen until it is closed. The main column
 * holds the top bar and a lazy list with the preset tabs, the band sliders for the current view
 * mode, and one card per available effect. The three slider views share BAND_RANGE and bandLabel,
 * and each reports a band by its index together with a whole level.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.EqualizerViewMode
import com.torneno.pixelplay.presentation.components.SavePresetDialog
import com.torneno.pixelplay.presentation.components.CollapseFractionProvider
import com.torneno.pixelplay.presentation.components.WavyArcSlider
import com.torneno.pixelplay.presentation.viewmodel.EqualizerViewModel
import kotlin.math.roundToInt

/**
 * Levels that every slider view offers, in the dB shown beside the sliders; -15 to 15 gives each
 * band 31 whole steps.
 */
private val BAND_RANGE = -15f..15f

/**
 * The equalizer: on/off and view mode in the top bar, the preset tabs, the band sliders of the
 * view mode, saving and pinning presets, and a card for each audio effect the device has.
 */
@Composable
fun EqualizerScreen(viewModel: EqualizerViewModel, onBack: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    // Both preference flows start as empty lists, so until they emit the sheet lists no custom
    // presets and nothing shows as pinned.
    val customPresets by viewModel.userPreferencesRepository.customPresetsFlow.collectAsState(emptyList())
    val pinnedPresets by viewModel.userPreferencesRepository.pinnedPresetsFlow.collectAsState(emptyList())
    // These flags live only while the screen is composed, and they pick which of the three views
    // below is drawn.
    val showSaveDialog = remember { mutableStateOf(false) }
    val showPresetsSheet = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    // The save dialog is checked first, so it wins if both flags are set; the early return skips
    // the top bar and the list entirely while it is open.
    if (showSaveDialog.value) {
        SavePresetDialog(
            onDismiss = { showSaveDialog.value = false },
            onSave = { name -> viewModel.saveCustomPreset(name); showSaveDialog.value = false }
        )
        return
    }
    if (showPresetsSheet.value) {
        // Built-in presets come first, then the user's own, and pins are toggled by the preset's
        // name.
        PinnedPresetsSheet(
            presets = EqualizerPreset.ALL_PRESETS + customPresets,
            pinnedPresets = pinnedPresets,
            onTogglePin = viewModel::togglePinPreset,
            onReset = ResetPinnedPresetsAction(viewModel),
            onDismiss = { showPresetsSheet.value = false }
        )
        return
    }

    // Centre frequencies are read from the manager rather than from uiState, so each slider's
    // label is looked up by the same index as its level.
    val bandCenters = viewModel.equalizerManager.bandCenters
    val onBandChange: (Int, Int) -> Unit = viewModel::setBandLevel
    // A curve of no preset (the custom one) puts the indicator under the trailing Edit tab.
    val presetIndex = uiState.presets.indexOfFirst { it.name == uiState.currentPresetName }
    val selectedIndex = if (presetIndex >= 0) presetIndex else uiState.presets.size
    // Computed from the list's state with 200f; the top bar gets this value and its complement as
    // the title alpha, so 0.25 gives 0.75.
    val collapseFraction = CollapseFractionProvider(listState, 200f)()

    Column {
        EqualizerTopBarContent(
            collapseFraction,
            1f - collapseFraction,
            uiState.isEnabled,
            onBack,
            ToggleEnabledAction(viewModel),
            uiState.viewMode,
            CycleViewModeAction(viewModel)
        )()
        LazyColumn(state = listState) {
            item {
                // Shown only when another equalizer was detected, naming that app above the tabs.
                if (uiState.systemEqDetected) Text("${uiState.systemEqApp} also changes the sound")
                // Tapping a tab selects that preset, and the edit tab opens the save dialog
                // through the flag above.
                PresetTabsRow(uiState.presets, selectedIndex, viewModel::selectPreset) { showSaveDialog.value = true }
                TextButton(onClick = { showPresetsSheet.value = true }) { Text("Manage presets") }
            }
            item {
                // The transition runs when the mode changes; each view gets the same levels,
                // enabled flag and a callback that takes a band index and a level.
                AnimatedContent(targetState = uiState.viewMode, label = "EqViewMode") { mode ->
                    when (mode) {
                        EqualizerViewMode.SLIDERS -> Row {
                            // One vertical slider per entry of bandLevels, so the band count
                            // follows the levels; an index with no centre frequency is labelled 0
                            // Hz.
                            uiState.bandLevels.forEachIndexed { index, level ->
                                VerticalBandSliderContent(
                                    bandLabel(bandCenters, index), level, uiState.isEnabled, BandLevelChange(onBandChange, index)
                                )()
                            }
                        }
                        EqualizerViewMode.GRAPHIC ->
                            GraphBandSlidersContent(uiState.bandLevels, uiState.isEnabled, bandCenters, onBandChange)()
                        EqualizerViewMode.HYBRID ->
                            HybridBandSlidersContent(uiState.bandLevels, uiState.isEnabled, bandCenters, onBandChange)()
                    }
                }
            }
            item {
                // Each card appears only when the device offers that effect, and its dismiss
                // action is built around the view model.
                if (uiState.isBassBoostAvailable) {
                    EffectCard(
                        "Bass boost", uiState.bassBoostEnabled, uiState.bassBoostStrength,
                        viewModel::setBassBoostEnabled, viewModel::setBassBoostStrength, BassBoostDismissAction(viewModel)
                    )
                }
                if (uiState.isVirtualizerAvailable) {
                    EffectCard(
                        "Virtualizer", uiState.virtualizerEnabled, uiState.virtualizerStrength,
                        viewModel::setVirtualizerEnabled, viewModel::setVirtualizerStrength, VirtualizerDismissAction(viewModel)
                    )
                }
                if (uiState.isLoudnessAvailable) {
                    EffectCard(
                        "Loudness enhancer", uiState.loudnessEnhancerEnabled, uiState.loudnessEnhancerStrength,
                        viewModel::setLoudnessEnhancerEnabled, viewModel::setLoudnessEnhancerStrength, LoudnessDismissAction(viewModel)
                    )
                }
            }
        }
    }
}

/** "60 Hz", "3.6 kHz": the centre frequency of the band. */
private fun bandLabel(bandCenters: List<Int>, index: Int): String {
    // An index with no centre gives 0, so the label reads 0 Hz.
    val hz = bandCenters.getOrElse(index) { 0 }
    // From 1000 Hz up the value is shown in kHz to one decimal with a trailing .0 dropped: 3600
    // gives 3.6 kHz, 1000 gives 1 kHz, and 60 stays 60 Hz.
    return if (hz >= 1000) "${"%.1f".format(hz / 1000f).removeSuffix(".0")} kHz" else "$hz Hz"
}

/**
 * Back, the title with an on/off switch, and a button naming the current view mode that asks for
 * another. Tapping the title row and flipping the switch both call onToggleEnabled. The switch
 * ignores the value it is handed, so its state always comes back through isEnabled.
 */
@Composable
internal fun EqualizerTopBar(
    collapseFraction: Float,
    titleAlpha: Float,
    isEnabled: Boolean,
    onBack: () -> Unit,
    onToggleEnabled: () -> Unit,
    viewMode: EqualizerViewMode,
    onToggleViewMode: () -> Unit,
) {
    Row {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
        Row(modifier = Modifier.clickable(onClick = onToggleEnabled)) {
            Text("Equalizer")
            Switch(checked = isEnabled, onCheckedChange = { onToggleEnabled() })
        }
        IconButton(onClick = onToggleViewMode) {
            Text(
                when (viewMode) {
                    EqualizerViewMode.SLIDERS -> "Sliders view"
                    EqualizerViewMode.GRAPHIC -> "Graph view"
                    EqualizerViewMode.HYBRID -> "Hybrid view"
                }
            )
        }
    }
}

/**
 * A scrollable row of preset tabs with 16 dp of padding at each end. The selected index drives
 * both the row and its indicator, and the caller passes presets.size to mark the tab after the
 * last preset.
 */
@Composable
internal fun PresetTabsRow(
    presets: List<EqualizerPreset>,
    selectedIndex: Int,
    onPresetSelected: (EqualizerPreset) -> Unit,
    onEditClick: () -> Unit,
) {
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        edgePadding = 16.dp,
        indicator = PresetTabsRowIndicator(selectedIndex),
    ) {
        PresetTabsRowContent(presets, selectedIndex, onPresetSelected, onEditClick)()
    }
}

/** The response curve above one slider per band; the sliders move in whole dB. */
@Composable
internal fun GraphBandSliders(bandLevels: List<Int>, enabled: Boolean, bandCenters: List<Int>, onBandChange: (Int, Int) -> Unit) {
    Column {
        // The curve drawer gets the levels, the enabled flag and two theme colours, and it spans
        // the full width at 160 dp tall.
        Canvas(
            modifier = Modifier.fillMaxWidth().height(160.dp),
            onDraw = EqualizerCurveDrawer(
                bandLevels, enabled, MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
        Row {
            bandLevels.forEachIndexed { index, level ->
                val onValueChange = BandRoundingChange(onBandChange, index)
                Slider(
                    value = level.toFloat(),
                    onValueChange = { if (enabled) onValueChange(it) },
                    valueRange = BAND_RANGE,
                    contentDescription = bandLabel(bandCenters, index)
                )
            }
        }
    }
}

/**
 * Stacks one labelled horizontal row per band; the band index is bound into each row's callback,
 * so the row reports only a level.
 */
@Composable
internal fun HybridBandSliders(bandLevels: List<Int>, enabled: Boolean, bandCenters: List<Int>, onBandChange: (Int, Int) -> Unit) {
    Column {
        bandLevels.forEachIndexed { index, level ->
            HybridHorizontalSliderContent(bandLabel(bandCenters, index), level, enabled, BandValueChange(onBandChange, index))()
        }
    }
}

@Composable
internal fun HybridHorizontalSlider(label: String, level: Int, enabled: Boolean, onValueChange: (Int) -> Unit) {
    Row {
        Text(label)
        Slider(
            value = level.toFloat(),
            onValueChange = { if (enabled) onValueChange(it.roundToInt()) },
            valueRange = BAND_RANGE,
            contentDescription = label
        )
        Text("$level dB")
    }
}

@Composable
internal fun VerticalBandSlider(label: String, level: Int, enabled: Boolean, onValueChange: (Int) -> Unit) {
    Column {
        Text("$level dB")
        // Rounding happens in the callback below, while the enabled check sits inside
        // CustomVerticalSlider, so a disabled slider reports nothing.
        CustomVerticalSliderContent(
            level.toFloat(),
            { value: Float -> onValueChange(value.roundToInt()) },
            BAND_RANGE,
            enabled,
            Modifier,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.surfaceContainerLowest,
            MaterialTheme.colorScheme.primary,
            40f,
            200f,
            RoundedCornerShape(12.dp)
        )()
        Text(label)
    }
}

/** A slider standing on end; it moves only while enabled. */
@Composable
internal fun CustomVerticalSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    enabled: Boolean,
    modifier: Modifier,
    activeColor: Color,
    inactiveColor: Color,
    thumbColor: Color,
    sliderWidth: Float,
    sliderHeight: Float,
    shape: RoundedCornerShape,
) {
    Slider(value = value, onValueChange = { if (enabled) onValueChange(it) }, modifier = modifier, valueRange = valueRange)
}

/** An audio effect: on/off, a knob for its strength and a button that hides the card for good. */
@Composable
private fun EffectCard(
    title: String,
    enabled: Boolean,
    strength: Int,
    onEnabledChange: (Boolean) -> Unit,
    onStrengthChange: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    Column {
        // Tapping the row flips the current value and the switch passes its new one, so both paths
        // end in onEnabledChange.
        Row(modifier = Modifier.clickable { onEnabledChange(!enabled) }) {
            Text(title)
            Switch(checked = enabled, onCheckedChange = onEnabledChange)
        }
        // The knob turns through 0..1, a thousandth of the strength a step.
        WavyArcSlider(
            value = strength / 1000f,
            onValueChange = { onStrengthChange((it * 1000).roundToInt()) },
            enabled = enabled
        )
        // The content description carries the effect's title, so each card's button can be told
        // apart.
        IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, contentDescription = "Dismiss $title") }
    }
}

/** Which presets the tab row shows; Reset pins the built-in ones again. */
@Composable
private fun PinnedPresetsSheet(
    presets: List<EqualizerPreset>,
    pinnedPresets: List<String>,
    onTogglePin: (String) -> Unit,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column {
        Text("Pinned presets")
        // A preset is matched against the pinned list by its name but shown by its display name;
        // the row and its switch both toggle the pin.
        presets.forEach { preset ->
            Row(modifier = Modifier.clickable { onTogglePin(preset.name) }) {
                Text(preset.displayName)
                Switch(checked = preset.name in pinnedPresets, onCheckedChange = { onTogglePin(preset.name) })
            }
        }
        // Reset does not close the sheet; only Done calls onDismiss.
        TextButton(onClick = onReset) { Text("Reset") }
        TextButton(onClick = onDismiss) { Text("Done") }
    }
}
