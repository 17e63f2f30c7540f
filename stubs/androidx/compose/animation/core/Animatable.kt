// Stand-in for Compose animation core (androidx.compose.animation.core): an Animatable holds a
// state-backed value; animations jump to their target, as no frames are drawn.
package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf

class AnimationVector1D

class SpringSpec<T>(val stiffness: Float)

fun <T> spring(stiffness: Float): SpringSpec<T> = SpringSpec(stiffness)

class Animatable<T, V>(initialValue: T) {
    private val state = mutableStateOf(initialValue)
    val value: T get() = state.value

    suspend fun snapTo(targetValue: T) {
        state.value = targetValue
    }

    suspend fun animateTo(targetValue: T, animationSpec: SpringSpec<T>) {
        state.value = targetValue
    }

    suspend fun animateTo(targetValue: T, animationSpec: SpringSpec<T>, initialVelocity: T) {
        state.value = targetValue
    }
}

fun Animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable<Float, AnimationVector1D>(initialValue)

class MutableTransitionState<S>(initialState: S) {
    private val state = mutableStateOf(initialState)
    var targetState: S
        get() = state.value
        set(value) { state.value = value }
}

/** Animations jump to their target, so none is ever running to be stopped. */
suspend fun <T, V> Animatable<T, V>.stop() {}
