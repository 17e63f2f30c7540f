// Stand-in for Compose UI's integer size (androidx.compose.ui.unit): a width and a height in pixels.
package androidx.compose.ui.unit

data class IntSize(val width: Int, val height: Int)
