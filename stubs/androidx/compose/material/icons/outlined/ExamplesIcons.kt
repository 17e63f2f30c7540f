// Stand-in for the Material outlined icons (androidx.compose.material.icons.outlined) of the AI
// examples card.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.Lightbulb: ImageVector get() = ImageVector("Lightbulb")
