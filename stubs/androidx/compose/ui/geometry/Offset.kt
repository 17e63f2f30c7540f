// Stand-in for Compose UI's geometry (androidx.compose.ui.geometry).
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
    }
}
