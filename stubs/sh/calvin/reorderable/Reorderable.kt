// Stand-in for the reorderable library (sh.calvin.reorderable): items of a lazy list that can be
// dragged by their handle to a new place. A drag is a call on the handle's modifier element,
// which reports the move through onMove with the list indexes of the two places.
package sh.calvin.reorderable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.ui.Modifier

class ReorderableLazyListState(val onMove: (from: Int, to: Int) -> Unit)

fun rememberReorderableLazyListState(onMove: (from: Int, to: Int) -> Unit): ReorderableLazyListState =
    ReorderableLazyListState(onMove)

class DragHandleElement(private val state: ReorderableLazyListState, private val index: Int, private val onDragStarted: () -> Unit, private val onDragStopped: () -> Unit) : Modifier.Element {
    /** Drags the item to the place of the item at [toIndex] and drops it there. */
    fun dragTo(toIndex: Int) {
        onDragStarted()
        state.onMove(index, toIndex)
        onDragStopped()
    }
}

class ReorderableCollectionItemScope internal constructor(private val state: ReorderableLazyListState, private val index: Int) {
    fun Modifier.draggableHandle(onDragStarted: () -> Unit = {}, onDragStopped: () -> Unit = {}): Modifier =
        then(DragHandleElement(state, index, onDragStarted, onDragStopped))
}

fun LazyItemScope.ReorderableItem(state: ReorderableLazyListState, key: Any?, content: ReorderableCollectionItemScope.(isDragging: Boolean) -> Unit) =
    ReorderableCollectionItemScope(state, (this as LazyItemScopeImpl).index).content(false)
