// Stand-in for the material-icons-extended rounded volume icon (androidx.compose.material.icons.rounded).
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.VolumeUp: ImageVector get() = ImageVector("VolumeUp")
