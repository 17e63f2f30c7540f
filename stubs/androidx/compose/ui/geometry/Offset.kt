// Stand-in for Compose UI's geometry (androidx.compose.ui.geometry).
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    /** Both floats' bits in one Long, as Offset(packedValue) reads them back. */
    val packedValue: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    companion object {
        val Zero = Offset(0f, 0f)
    }
}
