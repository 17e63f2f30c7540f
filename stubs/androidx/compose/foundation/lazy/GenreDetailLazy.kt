// Stand-in for Compose foundation's lazy column (androidx.compose.foundation.lazy) in the
// compiled form the genre page calls; it is the source-form LazyColumn.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LazyDslKt {
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: (LazyListScope) -> Unit, composer: Composer, changed: Int, default: Int,
    ) = LazyColumn(modifier ?: Modifier, state ?: rememberLazyListState(), content = content)
}
