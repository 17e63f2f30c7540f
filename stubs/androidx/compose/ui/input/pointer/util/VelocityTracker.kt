// Stand-in for Compose UI's velocity tracker (androidx.compose.ui.input.pointer.util): no pointer
// moves, so it only forgets what it tracked.
package androidx.compose.ui.input.pointer.util

class VelocityTracker {
    fun resetTracking() {}
}
