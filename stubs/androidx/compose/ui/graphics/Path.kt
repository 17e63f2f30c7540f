// Stand-in for Compose UI's paths, path effects and stroke caps (androidx.compose.ui.graphics): a
// path keeps the points it passes through.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset

class Path {
    val points = ArrayList<Offset>()

    fun moveTo(x: Float, y: Float) { points.add(Offset(x, y)) }

    fun lineTo(x: Float, y: Float) { points.add(Offset(x, y)) }

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { points.add(Offset(x3, y3)) }
}

class PathEffect private constructor(val intervals: FloatArray, val phase: Float) {
    companion object {
        fun dashPathEffect(intervals: FloatArray, phase: Float = 0f) = PathEffect(intervals, phase)
    }
}

enum class StrokeCap { Butt, Round, Square }
