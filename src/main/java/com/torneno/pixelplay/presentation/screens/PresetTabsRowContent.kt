/*
 * Renders the equalizer preset tabs as a composable lambda object: one animated tab per preset,
 * then a trailing edit tab with a plus icon. The caller owns the selection state. This class only
 * reads selectedIndex and reports clicks through onPresetSelected or onEditClick. The trailing tab
 * is given index -1, so it never appears selected while selectedIndex is zero or more.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.presentation.components.TabAnimation

internal class PresetTabsRowContent(
    private val presets: List<EqualizerPreset>,
    private val selectedIndex: Int,
    private val onPresetSelected: (EqualizerPreset) -> Unit,
    private val onEditClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Tab indices follow list order, so selectedIndex refers to a position in presets. For
        // example, three presets give tabs 0, 1 and 2, with the edit tab drawn after them.
        presets.forEachIndexed { index, preset ->
            val isCustom = preset.isCustom
            // The click lambda is remembered with the callback and preset as keys, so
            // recomposition reuses it unless either key changes.
            TabAnimation(
                index = index,
                unselectedColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                title = preset.name,
                selectedIndex = selectedIndex,
                onClick = remember(onPresetSelected, preset) { { onPresetSelected(preset) } },
                content = {
                    val isSelected = selectedIndex == index
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label uses displayName, while the tab title above uses name. The
                        // weight becomes bold only when this index equals selectedIndex.
                        Text(
                            text = preset.displayName,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                            style = MaterialTheme.typography.labelLarge
                        )
                        // Star marks a pinned custom preset
                        if (isCustom) {
                            // The 4dp gap is added only together with the star, so labels without
                            // a star get no trailing space.
                            Spacer(modifier = Modifier.width(4.dp))
                            // The tint switches between onPrimary for the selected tab and primary
                            // for the others.
                            Icon(
                                imageVector = Icons.Filled.Star,
                                contentDescription = "Custom",
                                modifier = Modifier.size(10.dp),
                                tint = if (isSelected) MaterialTheme.colorScheme.onPrimary
                                       else MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            )
        }

        // Edit Button as a Tab
        TabAnimation(
            index = -1,
            unselectedColor = MaterialTheme.colorScheme.surfaceContainerLowest,
            title = "Edit",
            selectedIndex = selectedIndex,
            onClick = onEditClick,
            content = {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = "Add Custom Preset",
                    modifier = Modifier.size(16.dp)
                )
            }
        )
    }
}
