// Stand-in for the Material rounded icons (androidx.compose.material.icons.rounded) of the lyrics
// sheet and its fetch dialog.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.CloudUpload: ImageVector get() = ImageVector("CloudUpload")
val Icons.Rounded.Remove: ImageVector get() = ImageVector("Remove")
val Icons.Rounded.Lyrics: ImageVector get() = ImageVector("Lyrics")
