/*
 * Advances a pager by one page from its current page with an animated scroll.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToNextPage(pagerState: PagerState) {
    val currentPage = pagerState.currentPage
    // Suspends until the scroll animation ends, so callers must run it in a coroutine.
    pagerState.animateScrollToPage(currentPage + 1)
}
