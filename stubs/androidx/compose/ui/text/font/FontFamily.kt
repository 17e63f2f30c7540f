// Stand-in for Compose UI's fonts (androidx.compose.ui.text.font): a family of font resources;
// nothing is drawn.
package androidx.compose.ui.text.font

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal)

class FontFamily(vararg val fonts: Font)
