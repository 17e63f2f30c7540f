/*
 * Stores one band's label, level, enabled flag and handler, then renders VerticalBandSlider with
 * them when invoked during composition.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.Composable

internal class VerticalBandSliderContent(
    private val label: String,
    private val level: Int,
    private val enabled: Boolean,
    private val onValueChange: (Int) -> Unit
) {
    @Composable operator fun invoke() { VerticalBandSlider(label, level, enabled, onValueChange) }
}
