// Stand-in for Compose UI's Shape and colour helpers (androidx.compose.ui.graphics).
package androidx.compose.ui.graphics

interface Shape

/** Relative luminance of the colour (sRGB, 0 for black to 1 for white). */
fun Color.luminance(): Float {
    fun channel(shift: Int): Double {
        val c = ((value shr shift) and 0xFF) / 255.0
        return if (c <= 0.04045) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
    }
    return (0.2126 * channel(16) + 0.7152 * channel(8) + 0.0722 * channel(0)).toFloat()
}
