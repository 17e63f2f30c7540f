// Stand-in for Compose foundation's lazy list (androidx.compose.foundation.lazy): every item is
// composed in order inside one column node; the list state reports a list resting at its top.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

interface LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, content: LazyItemScope.() -> Unit)
}

class LazyListState {
    val firstVisibleItemIndex: Int get() = 0
    val firstVisibleItemScrollOffset: Int get() = 0
    val isScrollInProgress: Boolean get() = false
}

fun rememberLazyListState(): LazyListState = remember { LazyListState() }

private object ItemScope : LazyItemScope

fun LazyColumn(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), content: LazyListScope.() -> Unit) =
    Column(modifier) {
        object : LazyListScope {
            override fun item(key: Any?, content: LazyItemScope.() -> Unit) = ItemScope.content()
        }.content()
    }
