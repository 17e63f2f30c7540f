// Stand-in for Compose foundation's background modifier (androidx.compose.foundation); nothing is
// drawn, so it changes nothing.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

fun Modifier.background(color: Color): Modifier = this

@Suppress("UNUSED_PARAMETER")
fun Modifier.background(color: Color, shape: Shape): Modifier = this
