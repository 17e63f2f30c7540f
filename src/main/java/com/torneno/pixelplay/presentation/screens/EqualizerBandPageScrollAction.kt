/*
 * Adapts a pager scroll into a plain () -> Unit callback; each invocation launches a coroutine in
 * the given scope that animates to the stored page.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EqualizerBandPageScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(page = index) }
    }
}
