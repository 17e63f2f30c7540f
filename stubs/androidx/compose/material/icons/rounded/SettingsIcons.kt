// Stand-in for the Material rounded icons the settings screens show (androidx.compose.material.icons.rounded).
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Settings: ImageVector get() = ImageVector("Settings")
