// Stand-in for Compose UI's text sizes (androidx.compose.ui.unit).
package androidx.compose.ui.unit

@JvmInline
value class TextUnit(val value: Float)

val Int.sp: TextUnit get() = TextUnit(toFloat())
