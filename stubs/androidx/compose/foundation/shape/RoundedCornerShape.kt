// Stand-in for Compose foundation's shapes (androidx.compose.foundation.shape); nothing is drawn.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class RoundedCornerShape(val radius: Dp) : Shape
