// Stand-in for Compose UI's brushes and named colours (androidx.compose.ui.graphics); nothing is drawn.
package androidx.compose.ui.graphics

class SolidColor(val value: Color)

val Color.Companion.Black: Color get() = Color(0xFF000000L)
