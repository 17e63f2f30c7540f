// Stand-in for Compose UI's Color (androidx.compose.ui.graphics): an ARGB value.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    companion object {
        val Unspecified = Color(0L)
    }
}
