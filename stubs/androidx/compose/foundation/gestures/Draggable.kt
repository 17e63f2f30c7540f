// Stand-in for Compose foundation's drag gesture (androidx.compose.foundation.gestures): the
// modifier element keeps the handlers; a drag is a call on it, which starts the drag, hands over
// each move of the finger and lets go, as a finger on the screen would, each step in turn on the
// main looper.
package androidx.compose.foundation.gestures

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

enum class Orientation { Vertical, Horizontal }

interface DraggableState {
    fun dispatchRawDelta(delta: Float)
}

private class DraggableStateImpl : DraggableState {
    var onDelta: (Float) -> Unit = {}
    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
}

/** The state keeps the latest [onDelta] across passes. */
fun rememberDraggableState(onDelta: (Float) -> Unit): DraggableState =
    remember { DraggableStateImpl() }.also { it.onDelta = onDelta }

class DraggableElement(
    private val state: DraggableState,
    private val enabled: Boolean,
    private val onDragStarted: suspend CoroutineScope.(startedPosition: Offset) -> Unit,
    private val onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit,
) : Modifier.Element {
    /** Puts a finger down, moves it by each of [deltas] in pixels, and lifts it at [velocity] pixels a second. */
    fun drag(vararg deltas: Float, velocity: Float = 0f) {
        if (!enabled) return
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { onDragStarted(Offset(0f, 0f)) }
        deltas.forEach(state::dispatchRawDelta)
        scope.launch { onDragStopped(velocity) }
    }
}

fun Modifier.draggable(
    state: DraggableState,
    orientation: Orientation,
    enabled: Boolean = true,
    onDragStarted: suspend CoroutineScope.(startedPosition: Offset) -> Unit = {},
    onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit = {},
): Modifier = then(DraggableElement(state, enabled, onDragStarted, onDragStopped))
