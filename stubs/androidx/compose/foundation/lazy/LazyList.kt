// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): every item is
// composed at once, each in a group keyed by its item key.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.layout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

interface LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, content: LazyItemScope.() -> Unit)
}

private object ItemScope : LazyItemScope

private class LazyListContent : LazyListScope {
    override fun item(key: Any?, content: LazyItemScope.() -> Unit) {
        val composer = currentComposer
        composer.startGroup(key)
        ItemScope.content()
        composer.endGroup()
    }
}

fun <T> LazyListScope.itemsIndexed(items: List<T>, key: ((index: Int, item: T) -> Any)? = null, itemContent: LazyItemScope.(index: Int, item: T) -> Unit) =
    items.forEachIndexed { index, item -> item(key?.invoke(index, item)) { itemContent(index, item) } }

fun LazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) =
    layout("LazyColumn", modifier) { LazyListContent().content() }
