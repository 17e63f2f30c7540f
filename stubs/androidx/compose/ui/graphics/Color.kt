// Stand-in for Compose UI's Color (androidx.compose.ui.graphics): an ARGB value.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    /** The colour with its alpha replaced. */
    fun copy(alpha: Float): Color = Color((value and 0xFFFFFFL) or ((alpha.coerceIn(0f, 1f) * 255).toLong() shl 24))

    companion object {
        val Unspecified = Color(0L)
        val White = Color(0xFFFFFFFFL)
        val Transparent = Color(0x00000000L)
    }
}
