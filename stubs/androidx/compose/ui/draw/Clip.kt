// Stand-in for Compose UI's clip modifier (androidx.compose.ui.draw), in decompiled form; nothing
// is drawn, so it changes nothing.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object ClipKt {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Any?): Modifier = modifier
}
