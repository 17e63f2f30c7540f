// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): items by count,
// and the layout facts of a list, of which there are none, as nothing is laid out.
package androidx.compose.foundation.lazy

fun LazyListScope.items(
    count: Int,
    key: ((index: Int) -> Any)? = null,
    contentType: (index: Int) -> Any? = { null },
    itemContent: LazyItemScope.(index: Int) -> Unit,
) = repeat(count) { index -> item(key?.invoke(index)) { itemContent(index) } }

/** What the list laid out; nothing is, so it holds nothing. */
class LazyListLayoutInfo internal constructor()
