// Stand-in for the Material auto-mirrored rounded icons
// (androidx.compose.material.icons.automirrored.rounded).
package androidx.compose.material.icons.automirrored.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Rebuilt on each read, while Material caches the icon.
 */
val Icons.AutoMirrored.Rounded.ArrowForward: ImageVector get() = ImageVector("ArrowForward")
val Icons.AutoMirrored.Rounded.ArrowBack: ImageVector get() = ImageVector("ArrowBack")
