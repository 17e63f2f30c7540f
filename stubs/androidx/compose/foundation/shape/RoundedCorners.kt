// Stand-in for Compose foundation's rounded shapes with a radius per corner
// (androidx.compose.foundation.shape); nothing is drawn.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Suppress("UNUSED_PARAMETER")
fun RoundedCornerShape(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp): Shape = RoundedCornerShape(topStart)
