// Stand-in for the Material filled icons the equalizer uses (androidx.compose.material.icons.filled).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Star: ImageVector get() = ImageVector("Star")
val Icons.Filled.Add: ImageVector get() = ImageVector("Add")
