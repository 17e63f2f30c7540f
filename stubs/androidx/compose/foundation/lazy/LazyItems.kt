// Stand-in for Compose foundation's lazy list item helper (androidx.compose.foundation.lazy):
// each item of a list becomes one item of the lazy list.
package androidx.compose.foundation.lazy

fun <T> LazyListScope.items(items: List<T>, key: ((item: T) -> Any)? = null, itemContent: LazyItemScope.(item: T) -> Unit) =
    items.forEach { item(key?.invoke(it)) { itemContent(it) } }
