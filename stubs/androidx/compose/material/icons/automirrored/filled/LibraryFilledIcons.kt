// Stand-in for the Material auto-mirrored filled icons
// (androidx.compose.material.icons.automirrored.filled) of the library's action row.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Filled.Sort: ImageVector get() = ImageVector("Sort")
val Icons.AutoMirrored.Filled.ArrowBack: ImageVector get() = ImageVector("ArrowBack")
