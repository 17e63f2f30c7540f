// Stand-in for the Material rounded icons (androidx.compose.material.icons.rounded) that the cast
// button and the cast sheet show.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Cast: ImageVector get() = ImageVector("Cast")
val Icons.Rounded.Wifi: ImageVector get() = ImageVector("Wifi")
val Icons.Rounded.Bluetooth: ImageVector get() = ImageVector("Bluetooth")
