// Stand-in for the Material rounded icons (androidx.compose.material.icons.rounded) that the
// player uses.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each getter makes a fresh vector on every read, where Material builds each icon once and caches
 * it.
 */
val Icons.Rounded.PlayArrow: ImageVector get() = ImageVector("PlayArrow")
val Icons.Rounded.Pause: ImageVector get() = ImageVector("Pause")
val Icons.Rounded.SkipNext: ImageVector get() = ImageVector("SkipNext")
val Icons.Rounded.SkipPrevious: ImageVector get() = ImageVector("SkipPrevious")
val Icons.Rounded.Repeat: ImageVector get() = ImageVector("Repeat")
val Icons.Rounded.Shuffle: ImageVector get() = ImageVector("Shuffle")
val Icons.Rounded.Favorite: ImageVector get() = ImageVector("Favorite")
val Icons.Rounded.FavoriteBorder: ImageVector get() = ImageVector("FavoriteBorder")
val Icons.Rounded.KeyboardArrowDown: ImageVector get() = ImageVector("KeyboardArrowDown")
val Icons.Rounded.DragIndicator: ImageVector get() = ImageVector("DragIndicator")
val Icons.Rounded.MoreVert: ImageVector get() = ImageVector("MoreVert")
