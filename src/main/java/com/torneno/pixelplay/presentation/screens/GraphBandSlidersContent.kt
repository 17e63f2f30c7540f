/*
 * Stores the band levels, band centres, enabled flag and change handler, then renders
 * GraphBandSliders with them when invoked during composition.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.Composable

internal class GraphBandSlidersContent(
    private val bandLevels: List<Int>,
    private val enabled: Boolean,
    private val bandCenters: List<Int>,
    private val onBandChange: (Int, Int) -> Unit
) {
    @Composable operator fun invoke() { GraphBandSliders(bandLevels, enabled, bandCenters, onBandChange) }
}
