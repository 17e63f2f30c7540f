// Stand-in for Compose foundation's lazy grids (androidx.compose.foundation.lazy.grid): every
// cell is composed at once, each in a group keyed by its item key; columns and spans only size
// cells, so they change nothing here.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.layout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

interface LazyGridItemScope

interface LazyGridItemSpanScope

class GridItemSpan(val currentLineSpan: Int)

interface GridCells {
    class Fixed(val count: Int) : GridCells
}

interface LazyGridScope {
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, content: LazyGridItemScope.() -> Unit)

    fun items(count: Int, key: ((index: Int) -> Any)? = null, itemContent: LazyGridItemScope.(index: Int) -> Unit) =
        repeat(count) { index -> item(key?.invoke(index)) { itemContent(index) } }
}

private object GridScopes : LazyGridItemScope, LazyGridItemSpanScope

private class LazyGridContent : LazyGridScope {
    override fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, content: LazyGridItemScope.() -> Unit) {
        val composer = currentComposer
        composer.startGroup(key)
        GridScopes.content()
        composer.endGroup()
    }
}

fun LazyVerticalGrid(columns: GridCells, modifier: Modifier = Modifier, content: LazyGridScope.() -> Unit) =
    layout("LazyVerticalGrid", modifier) { LazyGridContent().content() }
