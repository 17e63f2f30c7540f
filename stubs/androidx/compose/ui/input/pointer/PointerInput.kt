// Stand-in for Compose UI's pointer input (androidx.compose.ui.input.pointer): the handler is
// kept on the modifier; pointer events arrive only when a touch is handed to it (PointerTouch.kt).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import kotlinx.coroutines.awaitCancellation

enum class PointerEventPass { Initial, Main, Final }

class PointerEvent(val changes: List<PointerInputChange>)

interface AwaitPointerEventScope {
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent = awaitCancellation()
}

interface PointerInputScope {
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
        object : AwaitPointerEventScope {}.block()
}

fun interface PointerInputEventHandler {
    suspend fun PointerInputScope.invoke()
}

class PointerInputElement(val key: Any?, val handler: PointerInputEventHandler) : Modifier.Element

fun Modifier.pointerInput(key1: Any?, handler: PointerInputEventHandler): Modifier = then(PointerInputElement(key1, handler))
