// Stand-in for Compose foundation's size and padding modifiers (androidx.compose.foundation.layout):
// nothing is measured, so they change nothing.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.fillMaxWidth(): Modifier = this


fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = this
