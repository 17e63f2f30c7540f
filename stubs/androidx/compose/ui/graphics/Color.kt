// Stand-in for Compose UI's Color (androidx.compose.ui.graphics): an ARGB value.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    /** The same colour with another opacity (0 to 1). */
    fun copy(alpha: Float): Color = Color((value and 0xFFFFFFL) or ((alpha * 255).toLong() shl 24))

    companion object {
        val Unspecified = Color(0L)
        val White = Color(0xFFFFFFFFL)
    }
}
