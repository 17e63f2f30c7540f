// Stand-in for Compose UI's math helpers (androidx.compose.ui.util).
package androidx.compose.ui.util

/** The value a [fraction] of the way from [start] to [stop]. */
fun lerp(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop
