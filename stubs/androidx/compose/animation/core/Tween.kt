// Stand-in for Compose animation's tween spec (androidx.compose.animation.core): a duration that
// transitions keep; nothing is animated by it.
package androidx.compose.animation.core

interface FiniteAnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int) : FiniteAnimationSpec<T>

fun <T> tween(durationMillis: Int = 300): TweenSpec<T> = TweenSpec(durationMillis)
