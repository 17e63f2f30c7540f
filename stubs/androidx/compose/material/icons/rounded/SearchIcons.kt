// Stand-in for the Material rounded icons (androidx.compose.material.icons.rounded) of the
// search screen.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Search: ImageVector get() = ImageVector("Search")
val Icons.Rounded.History: ImageVector get() = ImageVector("History")
