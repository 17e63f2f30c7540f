// Stand-in for Material 3's pull to refresh (androidx.compose.material3.pulltorefresh): the pull
// is a control labelled "Pull to refresh" beside the content; the indicator shows while
// refreshing.
package androidx.compose.material3.pulltorefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

class PullToRefreshState

fun rememberPullToRefreshState(): PullToRefreshState = remember { PullToRefreshState() }

object PullToRefreshDefaults {
    @Suppress("UNUSED_PARAMETER")
    fun LoadingIndicator(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier = Modifier) {
        if (isRefreshing) currentComposer.emit(LayoutNode("LoadingIndicator").also { it.contentDescription = "Refreshing" })
    }
}

@Suppress("UNUSED_PARAMETER")
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    indicator: BoxScope.() -> Unit = {},
    content: BoxScope.() -> Unit,
) = Box(modifier) {
    // A click on this node calls onRefresh, whereas Material 3 calls it only after a pull past the
    // threshold.
    currentComposer.emit(LayoutNode("PullToRefresh").also {
        it.contentDescription = "Pull to refresh"
        it.onClick = onRefresh
    })
    indicator()
    content()
}
