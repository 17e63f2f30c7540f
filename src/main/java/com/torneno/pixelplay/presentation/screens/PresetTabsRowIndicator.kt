/*
 * Draws the selection bar for the preset tab row. It places a rounded 20dp by 3dp bar under the
 * tab at selectedIndex, using the tab positions the row supplies.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PresetTabsRowIndicator(
    private val selectedIndex: Int
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // Skips drawing when the index is past the last position, for example index 5 with five
        // positions, so the list lookup below stays in range.
        if (selectedIndex < tabPositions.size) {
            // tabIndicatorOffset places the indicator at the chosen tab's position, and the fixed
            // width sets the bar's size.
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                width = 20.dp,
                height = 3.dp,
                color = MaterialTheme.colorScheme.primary,
                shape = RoundedCornerShape(3.dp)
            )
        }
    }
}
