// Stand-in for Compose UI's draw scope (androidx.compose.ui.graphics.drawscope): a canvas of a given
// size in pixels (one pixel a dp) on which lines, paths, circles and arcs are drawn; nothing is painted.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

open class DrawStyle

object Fill : DrawStyle()

class Stroke(val width: Float = 0f, val cap: StrokeCap = StrokeCap.Butt) : DrawStyle()

class DrawScope(val size: Size) {
    fun Dp.toPx(): Float = value

    fun drawLine(
        color: Color,
        start: Offset,
        end: Offset,
        strokeWidth: Float = 0f,
        cap: StrokeCap = StrokeCap.Butt,
        pathEffect: PathEffect? = null,
    ) = Unit

    fun drawPath(path: Path, color: Color, style: DrawStyle = Fill) = Unit

    fun drawCircle(color: Color, radius: Float, center: Offset) = Unit

    fun drawArc(color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset, size: Size, style: DrawStyle = Fill) = Unit
}
