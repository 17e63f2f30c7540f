// Stand-in for Compose UI's text overflow (androidx.compose.ui.text.style); nothing is measured,
// so a text is never cut.
package androidx.compose.ui.text.style

class TextOverflow private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val Clip = TextOverflow("Clip")
        val Ellipsis = TextOverflow("Ellipsis")
    }
}
