/*
 * Builds one tab-switcher grid cell from a stored tab id string at `index`. The cell is marked
 * selected when `index` equals `currentIndex`, and clicks report `index` to `onTabSelected`.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.torneno.pixelplay.data.model.toLibraryTabIdOrNull

@Composable
fun LazyGridItemScope.LibraryTabSwitcherSheetItem(
    items: List<String>,
    currentIndex: Int,
    onTabSelected: (Int) -> Unit,
    index: Int,
) {
        // Unknown tab ids are skipped.
        val tabId = items[index].toLibraryTabIdOrNull() ?: return
        LibraryTabGridItem(
            tabId = tabId,
            isSelected = index == currentIndex,
            onClick = remember(onTabSelected, index) {
                // Remembered per callback and index, so recomposition reuses the same click
                // object.
                LibraryTabSwitcherSheetTabSelected(index, onTabSelected)
            },
        )
}
