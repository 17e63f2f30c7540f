/*
 * Suspending scroll to one fixed pager page; the caller must supply the coroutine.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.pager.PagerState

class LibraryScreenPageScroll(
    private val pagerState: PagerState,
    private val index: Int
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page = index)
    }
}
