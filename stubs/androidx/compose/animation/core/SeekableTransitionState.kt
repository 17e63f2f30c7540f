// Stand-in for Compose animation core's seekable transition state
// (androidx.compose.animation.core): transitions jump to their target, so the current state is
// the last target.
package androidx.compose.animation.core

class SeekableTransitionState<S>(initialState: S) {
    var currentState: S = initialState
        private set

    suspend fun snapTo(targetState: S) {
        currentState = targetState
    }
}
