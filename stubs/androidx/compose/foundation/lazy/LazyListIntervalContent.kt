// Stand-in for Compose foundation's LazyListIntervalContent (androidx.compose.foundation.lazy): the
// scope a lazy list's content runs in, taking items in the compiled form, whose content is a
// composable lambda called with the item scope (and index), the composer and the changed flags.
// Sticky headers are plain items, as nothing scrolls.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl

abstract class LazyListIntervalContent : LazyListScope {
    fun item(key: Any?, content: ComposableLambdaImpl) = item(key) { content(this, currentComposer, 0) }

    fun stickyHeader(key: Any?, content: ComposableLambdaImpl) = item(key, content)

    fun items(count: Int, key: (Int) -> Any, contentType: (Int) -> Any? = { null }, itemContent: ComposableLambdaImpl) =
        repeat(count) { index -> item(key(index)) { itemContent(this, index, currentComposer, 0) } }
}
