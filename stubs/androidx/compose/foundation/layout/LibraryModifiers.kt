// Stand-in for Compose foundation's padding values with a value per side
// (androidx.compose.foundation.layout) that the library screens use: nothing is measured, so
// they change nothing.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Suppress("UNUSED_PARAMETER")
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues = PaddingValues()
