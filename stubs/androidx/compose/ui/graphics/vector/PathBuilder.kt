// Stand-in for Compose UI's PathBuilder (androidx.compose.ui.graphics.vector): it records the
// path commands it is given, in SVG notation, as the path's nodes.
package androidx.compose.ui.graphics.vector

class PathBuilder {
    private val _nodes = ArrayList<String>()
    val nodes: List<String> get() = _nodes

    private fun add(command: Char, vararg values: Float) = apply { _nodes.add(command + values.joinToString(",")) }

    fun moveTo(x: Float, y: Float) = add('M', x, y)
    fun lineTo(x: Float, y: Float) = add('L', x, y)
    fun lineToRelative(dx: Float, dy: Float) = add('l', dx, dy)
    fun horizontalLineToRelative(dx: Float) = add('h', dx)
    fun verticalLineToRelative(dy: Float) = add('v', dy)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add('c', dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add('s', dx1, dy1, dx2, dy2)
    fun close() = add('Z')
}
