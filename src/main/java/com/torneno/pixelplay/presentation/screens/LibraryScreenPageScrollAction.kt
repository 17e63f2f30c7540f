/*
 * Click callback that launches LibraryScreenPageScroll in the given scope, so a caller that cannot
 * suspend can trigger the animated page change.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LibraryScreenPageScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { LibraryScreenPageScroll(pagerState, index)() }
    }
}
