// Stand-in for Compose UI's text styles (androidx.compose.ui.text).
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds only weight and family, unlike Compose's TextStyle.
 */
class TextStyle(val fontWeight: FontWeight? = null, val fontFamily: FontFamily? = null) {
    fun copy(fontWeight: FontWeight? = this.fontWeight, fontFamily: FontFamily? = this.fontFamily): TextStyle = TextStyle(fontWeight, fontFamily)
}
