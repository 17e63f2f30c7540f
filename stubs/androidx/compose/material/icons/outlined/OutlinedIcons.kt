// Stand-in for the Material outlined icons (androidx.compose.material.icons.outlined).
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Rebuilt on each read, while Material builds and caches it once.
 */
val Icons.Outlined.DeleteForever: ImageVector get() = ImageVector("DeleteForever")
val Icons.Outlined.Shuffle: ImageVector get() = ImageVector("Shuffle")
