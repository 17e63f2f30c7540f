// Stand-in for the reorderable library (sh.calvin.reorderable): items of a lazy list that can be
// dragged to a new place. Nothing is dragged here; a drop is reported through onMove.
package sh.calvin.reorderable

import androidx.compose.foundation.lazy.LazyItemScope

class ReorderableLazyListState(val onMove: (from: Int, to: Int) -> Unit)

fun rememberReorderableLazyListState(onMove: (from: Int, to: Int) -> Unit): ReorderableLazyListState =
    ReorderableLazyListState(onMove)

interface ReorderableCollectionItemScope

private object ItemScope : ReorderableCollectionItemScope

fun LazyItemScope.ReorderableItem(state: ReorderableLazyListState, key: Any?, content: ReorderableCollectionItemScope.(isDragging: Boolean) -> Unit) =
    ItemScope.content(false)
