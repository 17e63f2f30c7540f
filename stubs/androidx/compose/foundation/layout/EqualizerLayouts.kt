// Stand-in for Compose foundation's layouts (androidx.compose.foundation.layout): the row with a
// vertical alignment that the equalizer's preset tabs use. Nothing is measured, so it changes nothing.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun Row(modifier: Modifier = Modifier, verticalAlignment: Alignment, content: RowScope.() -> Unit) = Row(modifier, content)
