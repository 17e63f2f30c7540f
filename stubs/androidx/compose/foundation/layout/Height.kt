// Stand-in for Compose foundation layout size modifiers (androidx.compose.foundation.layout); nothing is measured.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.height(height: Dp): Modifier = this
