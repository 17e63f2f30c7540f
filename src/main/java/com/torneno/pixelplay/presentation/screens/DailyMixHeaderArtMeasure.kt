/*
 * Measure policy for the Daily Mix header art. The size is converted to pixels through the measure
 * scope's density, and the child is measured with exact constraints at that square. The reported
 * layout takes the incoming maximum width and the child's height, and the child is placed at the
 * top, centred horizontally.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/** Measures the content as a fixed square of [size] and lays it out over the full available width. */
class DailyMixHeaderArtMeasure(
    private val size: Dp,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val width = with(scope) { size.roundToPx() }
        val height = with(scope) { size.roundToPx() }
        require(width >= 0 && height >= 0) { "width and height must be >= 0" }
        val placeable = measurable.measure(
            Constraints(minWidth = width, maxWidth = width, minHeight = height, maxHeight = height)
        )
        return scope.layout(constraints.maxWidth, placeable.height) {
            // For example, maxWidth 1080 and a 300 px square give x = (1080 - 300) / 2 = 390, with
            // y fixed at 0.
            placeable.placeRelative((constraints.maxWidth - placeable.width) / 2, 0)
        }
    }
}
