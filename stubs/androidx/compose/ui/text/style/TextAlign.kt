// Stand-in for Compose's TextAlign (androidx.compose.ui.text.style); the stand-in draws nothing.
package androidx.compose.ui.text.style

class TextAlign private constructor(val value: Int) {
    companion object {
        val Center = TextAlign(3)
    }
}
