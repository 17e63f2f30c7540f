// Stand-in for the Material auto-mirrored rounded QueueMusic icon.
package androidx.compose.material.icons.automirrored.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Rounded.QueueMusic: ImageVector get() = ImageVector("QueueMusic")
