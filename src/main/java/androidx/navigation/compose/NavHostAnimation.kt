package androidx.navigation.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs as the suspend block with a receiver scope. Each per-frame seek is launched into that
 * scope.
 */
class NavHostAnimation(
    private val transitionState: SeekableTransitionState<NavBackStackEntry?>,
    private val backStackEntry: NavBackStackEntry?,
    private val transition: Transition<NavBackStackEntry?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (transitionState.currentState) {
            backStackEntry -> {
                // The current entry and the target entry are the same.
                // Animate the seek fraction back to zero over the matching part of the duration.
                val durationScale = transition.totalDurationNanos / 1_000_000
                // Milliseconds already played: a 300 ms transition at fraction 0.4 gives a 120 ms
                // tween. The rewind takes as long as the part that was seeked.
                val from = transitionState.fraction * durationScale
                animate(
                    initialValue = transitionState.fraction,
                    targetValue = 0f,
                    animationSpec = tween(from.toInt())
                ) { value, _ ->
                    // Seek back while above zero, then settle on the entry.
                    scope.launch {
                        if (value > 0f) {
                            transitionState.seekTo(value)
                        } else {
                            // The last frame reaches zero, so the state snaps to the entry instead
                            // of seeking.
                            transitionState.snapTo(backStackEntry)
                        }
                    }
                }
            }
            else -> {
                // The target entry is different, we need to animateTo.
                transitionState.animateTo(backStackEntry)
            }
        }
    }
}
