// Stand-in for Compose foundation's shapes (androidx.compose.foundation.shape): a rounded shape
// with its own radius at each corner, as the daily mix buttons have; nothing is drawn, so the
// stand-in keeps the top start one.
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

fun RoundedCornerShape(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp) = RoundedCornerShape(topStart)
