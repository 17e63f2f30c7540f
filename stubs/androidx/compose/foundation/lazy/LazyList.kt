// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): every item is
// composed at once, each in a group keyed by its item key, and knows its index in the list; the
// list state keeps the index of the first visible item, which starts at the top and moves only
// when the list is scrolled to an item; the items above it are out of view and not composed.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.layout
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

interface LazyItemScope

/** The scope of the item at [index] of its list. */
class LazyItemScopeImpl internal constructor(val index: Int) : LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, content: LazyItemScope.() -> Unit)

    fun items(count: Int, key: ((index: Int) -> Any)? = null, itemContent: LazyItemScope.(index: Int) -> Unit) =
        repeat(count) { index -> item(key?.invoke(index)) { itemContent(index) } }
}

class LazyListState {
    private val firstIndex = mutableStateOf(0)
    val firstVisibleItemIndex: Int get() = firstIndex.value
    val firstVisibleItemScrollOffset: Int get() = 0
    val isScrollInProgress: Boolean get() = false
    val canScrollBackward: Boolean get() = false
    val canScrollForward: Boolean get() = false
    val layoutInfo: LazyListLayoutInfo get() = LazyListLayoutInfo()

    suspend fun scrollToItem(index: Int) {
        firstIndex.value = index
    }

    /** Nothing is drawn between, so the list lands on the item at once. */
    suspend fun animateScrollToItem(index: Int) {
        firstIndex.value = index
    }
}

fun rememberLazyListState(): LazyListState = remember { LazyListState() }

private class LazyListContent(private val state: LazyListState) : LazyListIntervalContent() {
    private var count = 0

    override fun item(key: Any?, content: LazyItemScope.() -> Unit) {
        if (count < state.firstVisibleItemIndex) {
            count++
            return
        }
        val composer = currentComposer
        composer.startGroup(key)
        LazyItemScopeImpl(count++).content()
        composer.endGroup()
    }
}

fun <T> LazyListScope.itemsIndexed(items: List<T>, key: ((index: Int, item: T) -> Any)? = null, itemContent: LazyItemScope.(index: Int, item: T) -> Unit) =
    items.forEachIndexed { index, item -> item(key?.invoke(index, item)) { itemContent(index, item) } }

fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Any = Arrangement.Top,
    content: LazyListScope.() -> Unit,
) =
    layout("LazyColumn", modifier) { LazyListContent(state).content() }

fun LazyRow(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), content: LazyListScope.() -> Unit) =
    layout("LazyRow", modifier) { LazyListContent(state).content() }
