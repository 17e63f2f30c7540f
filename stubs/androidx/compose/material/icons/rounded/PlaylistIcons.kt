// Stand-in for Material's rounded icons (androidx.compose.material.icons.rounded) that the playlist
// pages show.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Edit: ImageVector get() = ImageVector("Edit")
