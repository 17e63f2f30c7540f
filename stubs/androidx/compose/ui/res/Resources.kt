// Stand-in for Compose UI's painter resources (androidx.compose.ui.res): a painter only names
// its drawable.
package androidx.compose.ui.res

import androidx.compose.ui.graphics.painter.Painter

fun painterResource(id: Int): Painter = Painter(id)
