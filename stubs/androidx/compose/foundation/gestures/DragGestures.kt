// Stand-in for Compose foundation's pointer gestures (androidx.compose.foundation.gestures): they
// read the events that a touch hands to their pointer-input handler. A drag starts with the first
// move; no touch slop is kept and no drag is cancelled.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    while (true) awaitPointerEventScope { block() }
}

suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true): PointerInputChange {
    while (true) {
        val down = awaitPointerEvent().changes.firstOrNull { it.pressed && !it.previousPressed && !(requireUnconsumed && it.isConsumed) }
        if (down != null) return down
    }
}

/** The lifted finger, or null once another handler consumed a move. */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(): PointerInputChange? {
    while (true) {
        val change = awaitPointerEvent().changes.first()
        if (!change.pressed) return change
        if (change.isConsumed) return null
    }
}

suspend fun PointerInputScope.detectDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) = awaitEachGesture {
    val down = awaitFirstDown(requireUnconsumed = false)
    var dragging = false
    while (true) {
        val change = awaitPointerEvent().changes.first()
        if (!change.pressed) {
            if (dragging) onDragEnd()
            break
        }
        if (!dragging) {
            dragging = true
            onDragStart(down.position)
        }
        onDrag(change, Offset(change.position.x - change.previousPosition.x, change.position.y - change.previousPosition.y))
    }
}
