/*
 * Draws the Material 3 pull-to-refresh loading indicator at the top center of the enclosing Box,
 * driven by the given pull state and refreshing flag.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class LibrarySongsTabPullToRefreshContent(
    private val pullToRefreshState: PullToRefreshState,
    private val isRefreshing: Boolean
) {
    /**
     * Takes the BoxScope as an argument because align is only reachable inside that scope, which
     * with(boxScope) supplies.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        PullToRefreshDefaults.LoadingIndicator(
            state = pullToRefreshState,
            isRefreshing = isRefreshing,
            modifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }
        )
    }
}
