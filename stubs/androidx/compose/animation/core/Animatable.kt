// Stand-in for Compose animation core (androidx.compose.animation.core): an Animatable holds a
// state-backed value and runs its animations frame by frame on its caller's dispatcher (the main
// looper's clock): a spring moves the value towards its target; a later snapTo, animateTo or stop
// interrupts the running animation, whose animateTo then throws CancellationException.
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.delay

class AnimationVector1D

class SpringSpec<T>(val stiffness: Float)

fun <T> spring(stiffness: Float = 1500f): SpringSpec<T> = SpringSpec(stiffness)

/** The animations running now; a test's settle advances the main looper's clock while any runs. */
object AnimationFrames {
    const val FRAME_MS = 16L

    private val animations = HashSet<Any>()

    val running: Int get() = animations.size

    internal fun started(animation: Any) { animations.add(animation) }

    internal fun ended(animation: Any) { animations.remove(animation) }

    /** A new test's main looper runs none of the frames that the last test's animations waited for. */
    fun reset() = animations.clear()
}

class Animatable<T, V>(initialValue: T) {
    private val state = mutableStateOf(initialValue)
    val value: T get() = state.value

    fun asState(): State<T> = state

    /** Bumped by each snapTo, animateTo and stop; an animation whose run is no longer the latest ends. */
    private var run = 0
    private var velocity = 0f

    suspend fun snapTo(targetValue: T) {
        run++
        velocity = 0f
        state.value = targetValue
    }

    /** Ends the running animation where it is. */
    suspend fun stop() {
        run++
        velocity = 0f
    }

    /** A critically damped spring from the current value and velocity (or [initialVelocity]) to [targetValue]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun animateTo(targetValue: T, animationSpec: SpringSpec<T> = spring(), initialVelocity: T? = null) {
        val myRun = ++run
        val target = targetValue as Float
        var x = value as Float
        var v = (initialVelocity as Float?) ?: velocity
        val omega = sqrt(animationSpec.stiffness)
        val animation = Any()
        AnimationFrames.started(animation)
        try {
            while (abs(x - target) > VISIBILITY_THRESHOLD || abs(v) > VISIBILITY_THRESHOLD) {
                delay(AnimationFrames.FRAME_MS)
                if (run != myRun) throw CancellationException("Animation interrupted")
                // Millisecond steps of x'' = -k (x - target) - 2 sqrt(k) x'.
                repeat(AnimationFrames.FRAME_MS.toInt()) {
                    v += (-omega * omega * (x - target) - 2 * omega * v) * 0.001f
                    x += v * 0.001f
                }
                velocity = v
                state.value = x as T
            }
            velocity = 0f
            state.value = targetValue
        } finally {
            AnimationFrames.ended(animation)
        }
    }

    private companion object {
        const val VISIBILITY_THRESHOLD = 0.01f
    }
}

fun Animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable<Float, AnimationVector1D>(initialValue)

class MutableTransitionState<S>(initialState: S) {
    private val state = mutableStateOf(initialState)
    var targetState: S
        get() = state.value
        set(value) { state.value = value }
}
