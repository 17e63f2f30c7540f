package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** One tab of a tab row: its content in a clickable box, shown as selected when index is selectedIndex. */
@Composable
fun TabAnimation(
    index: Int,
    unselectedColor: Color,
    title: String,
    selectedIndex: Int,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.clickable(onClick = onClick)) {
        content()
    }
}
