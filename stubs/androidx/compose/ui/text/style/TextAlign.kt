// Stand-in for Compose UI's TextAlign (androidx.compose.ui.text.style).
package androidx.compose.ui.text.style

enum class TextAlign { Start, Center, End }
