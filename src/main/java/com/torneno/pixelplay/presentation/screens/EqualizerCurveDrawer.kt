/*
 * Draws an equalizer response curve on a DrawScope in three passes: dashed grid lines at fixed
 * levels, a smoothed stroke through one point per band, and a white dot on each point. Band levels
 * map linearly from -15..15 onto the middle 70% of the height, which leaves 15% padding above and
 * below. Each band sits at the centre of an equal-width column. If the band list is empty, only
 * the grid is drawn.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class EqualizerCurveDrawer(
    private val bands: List<Int>,
    private val enabled: Boolean,
    private val curveColor: Color,
    private val gridColor: Color
) : Function1<DrawScope, Unit> {
    operator override fun invoke(p1: DrawScope) { with(p1) {
        val width = size.width
        val height = size.height
        val bandSpacing = width / bands.size
        val maxLevel = 15
        val minLevel = -15
        val topPadding = height * 0.15f
        val usableHeight = height * 0.7f
        listOf(-10, -5, 0, 5, 10).forEach { level ->
            val normalizedY = ((level - minLevel).toFloat() / (maxLevel - minLevel)).coerceIn(0f, 1f)
            val y = topPadding + (1f - normalizedY) * usableHeight
            drawLine(
                color = gridColor,
                start = Offset(0f, y),
                end = Offset(width, y),
                strokeWidth = 1.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
            )
        }
        val points = bands.mapIndexed { index, level ->
            val normalizedLevel = ((level - minLevel).toFloat() / (maxLevel - minLevel)).coerceIn(0f, 1f)
            // The point is centred in its column; with a width of 300 and 5 bands, band 2 sits at
            // 2 * 60 + 30 = 150.
            val x = index * bandSpacing + (bandSpacing / 2)
            val y = topPadding + (1f - normalizedLevel) * usableHeight
            Offset(x, y)
        }
        if (points.isEmpty()) return@with
        // Smooth curve through the band points using neighbouring points as tangents
        val path = Path().apply {
            moveTo(points[0].x, points[0].y)
            for (i in 0 until points.size - 1) {
                // At the two ends the index is clamped, so an endpoint stands in for its own
                // missing neighbour and no lookup goes out of range.
                val p0 = points[maxOf(0, i - 1)]
                val p1 = points[i]
                val p2 = points[i + 1]
                val p3 = points[minOf(points.size - 1, i + 2)]
                // Each control point is offset by 0.2 of the span between the neighbouring points,
                // so the curve still passes exactly through every band point.
                val cp1x = p1.x + (p2.x - p0.x) * 0.20f
                val cp1y = p1.y + (p2.y - p0.y) * 0.20f
                val cp2x = p2.x - (p3.x - p1.x) * 0.20f
                val cp2y = p2.y - (p3.y - p1.y) * 0.20f
                cubicTo(cp1x, cp1y, cp2x, cp2y, p2.x, p2.y)
            }
        }
        // Disabling only halves the curve's alpha; the grid lines and white dots keep their full
        // colours.
        val finalColor = if (!enabled) curveColor.copy(alpha = 0.5f) else curveColor
        drawPath(
            path = path,
            color = finalColor,
            style = Stroke(
                width = 3.dp.toPx(),
                cap = StrokeCap.Round
            )
        )
        points.forEach { point ->
            drawCircle(
                color = androidx.compose.ui.graphics.Color.White,
                radius = 3.dp.toPx(),
                center = point
            )
        }
    } }
}
