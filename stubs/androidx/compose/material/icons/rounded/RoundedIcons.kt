// Stand-in for the Material rounded icons (androidx.compose.material.icons.rounded).
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Check: ImageVector get() = ImageVector("Check")
val Icons.Rounded.Close: ImageVector get() = ImageVector("Close")
