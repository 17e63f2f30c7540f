// Stand-in for Compose UI's pointer changes (androidx.compose.ui.input.pointer): a touch runs each
// pointer-input handler of a modifier afresh and hands it one finger's path, event by event, on the
// caller's thread.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class PointerInputChange(
    val position: Offset,
    val pressed: Boolean,
    val previousPosition: Offset,
    val previousPressed: Boolean,
) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: PointerInputEventHandler): Modifier =
    then(PointerInputElement(listOf(key1, key2), block))

fun Modifier.pointerInput(vararg keys: Any?, block: PointerInputEventHandler): Modifier =
    then(PointerInputElement(keys.toList(), block))

private class TouchScope : PointerInputScope, AwaitPointerEventScope {
    val events = Channel<PointerEvent>(Channel.UNLIMITED)

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = block()

    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent = events.receive()
}

/**
 * Puts a finger down at the first of [points], moves it to each next one and lifts it at the
 * last, in the pixels of the node that [modifier] belongs to. Every pointer-input handler of the
 * modifier sees each event in turn, in the modifier's order; a handler's failure is thrown here.
 */
fun touch(modifier: Modifier, vararg points: Offset) {
    var failure: Throwable? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = failure ?: e })
    val handlers = modifier.foldIn(emptyList<TouchScope>()) { found, element ->
        if (element !is PointerInputElement) found
        else found + TouchScope().also { touchScope -> scope.launch { with(element.handler) { touchScope.invoke() } } }
    }
    val changes = points.mapIndexed { i, point -> PointerInputChange(point, true, points[maxOf(i - 1, 0)], i > 0) } +
        PointerInputChange(points.last(), false, points.last(), true)
    changes.forEach { change ->
        val event = PointerEvent(listOf(change))
        handlers.forEach { it.events.trySend(event) }
    }
    scope.cancel()
    failure?.let { throw it }
}
