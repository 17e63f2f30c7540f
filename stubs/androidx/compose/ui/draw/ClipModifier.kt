// Stand-in for Compose UI's clip modifier (androidx.compose.ui.draw), in source form; nothing is
// drawn, so it changes nothing.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

fun Modifier.clip(shape: Shape): Modifier = this
