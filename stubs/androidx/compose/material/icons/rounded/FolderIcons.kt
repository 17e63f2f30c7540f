// Stand-in for the Material rounded icons (androidx.compose.material.icons.rounded) of the folder
// breadcrumb.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Home: ImageVector get() = ImageVector("Home")
val Icons.Rounded.ChevronRight: ImageVector get() = ImageVector("ChevronRight")
