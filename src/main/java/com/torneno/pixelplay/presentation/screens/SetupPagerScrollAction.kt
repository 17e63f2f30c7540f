/*
 * Button callback that starts an animated page change on a setup pager inside a caller-owned
 * coroutine scope. classId 0 steps back one page, and every other value steps forward one page.
 * invoke returns at once, and the scroll runs in scope, so it stops if that scope is cancelled.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.pager.DefaultPagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches a pager scroll in [scope]; [classId] selects which one. */
class SetupPagerScrollAction : () -> Unit {
    val classId: Int
    val pagerState: DefaultPagerState
    val scope: CoroutineScope

    /**
     * This constructor always sets classId 0, the backward step.
     */
    constructor(pagerState: DefaultPagerState, scope: CoroutineScope) {
        this.classId = 0
        this.pagerState = pagerState
        this.scope = scope
    }

    /**
     * This constructor takes the step kind from the caller. Any value other than 0 moves forward.
     */
    constructor(scope: CoroutineScope, pagerState: DefaultPagerState, classId: Int) {
        this.classId = classId
        this.scope = scope
        this.pagerState = pagerState
    }

    override fun invoke() {
        when (classId) {
            0 -> {
                val state = pagerState
                // The guard keeps the target index at zero or above: on page 0 nothing is
                // launched, and on page 3 the pager animates to page 2.
                if (state.currentPage > 0) {
                    scope.launch { state.animateScrollToPage(state.currentPage - 1) }
                }
            }
            // currentPage is read inside the coroutine, so the target is one past the page shown
            // when the scroll starts; for example, from page 2 it goes to page 3.
            1 -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            2 -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            3 -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            4 -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            else -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        }
    }
}
