// Stand-in for Compose UI's clip modifier (androidx.compose.ui.draw), in compiled form; nothing
// is drawn, so it changes nothing.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object ClipKt {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Any?): Modifier = modifier
}
