// Stand-in for Compose foundation's grid span scope (androidx.compose.foundation.lazy.grid): the
// line's width in cells is set while a grid is measured; nothing is measured here, so it stays 0.
package androidx.compose.foundation.lazy.grid

class LazyGridSpanLayoutProvider {
    object LazyGridItemSpanScopeImpl : LazyGridItemSpanScope {
        var maxLineSpan = 0
    }
}
