// Stand-in for Compose foundation's shapes (androidx.compose.foundation.shape): the circle shape
// that clips take; nothing is drawn.
package androidx.compose.foundation.shape

object RoundedCornerShapeKt {
    @JvmField
    val CircleShape: Any = "CircleShape"
}
