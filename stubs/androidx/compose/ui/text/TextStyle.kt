// Stand-in for Compose UI's text styles (androidx.compose.ui.text).
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontWeight

class TextStyle(val fontWeight: FontWeight? = null) {
    fun copy(fontWeight: FontWeight? = this.fontWeight): TextStyle = TextStyle(fontWeight)
}
