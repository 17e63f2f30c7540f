// Stand-in for the Material rounded icons (androidx.compose.material.icons.rounded) that button
// contents show.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Add: ImageVector get() = ImageVector("Add")
val Icons.Rounded.Refresh: ImageVector get() = ImageVector("Refresh")
val Icons.Rounded.RoundedCorner: ImageVector get() = ImageVector("RoundedCorner")
