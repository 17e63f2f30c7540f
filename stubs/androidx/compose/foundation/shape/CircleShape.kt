// Stand-in for Compose foundation's circle shape (androidx.compose.foundation.shape); nothing is
// drawn.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape

val CircleShape: Shape = object : Shape {
    override fun toString() = "CircleShape"
}
