/*
 * Once list scrolling stops, this settles the collapsible top bar fully expanded or fully
 * collapsed. It animates with a stiff spring in a launched coroutine, so the call itself returns
 * at once.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun SettingsScreenSnapTopBar(
    state: LazyListState,
    topBarHeight: Animatable<Float, AnimationVector1D>,
    minTopBarHeightPx: Float,
    maxTopBarHeightPx: Float,
    coroutineScope: CoroutineScope,
) {
    // Returning during a scroll leaves the height to follow the drag, so no snap fights an ongoing
    // gesture.
    if (state.isScrollInProgress) {
        return
    }
    val currentHeight = topBarHeight.value
    // Example: with min 64 and max 192 the midpoint is 128. A bar at 130 expands if the list is at
    // its top, and a bar at 120 collapses.
    val midpoint = (minTopBarHeightPx + maxTopBarHeightPx) / 2.0f
    val firstVisibleItemIndex = state.firstVisibleItemIndex
    val isAtTop = firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0
    // Expand only when past the midpoint with the list at its top; otherwise collapse
    val targetValue = if (currentHeight > midpoint && isAtTop) maxTopBarHeightPx else minTopBarHeightPx
    // No coroutine is launched when the bar already sits at its target.
    if (topBarHeight.value != targetValue) {
        coroutineScope.launch {
            topBarHeight.animateTo(targetValue, spring(stiffness = 1500.0f))
        }
    }
}
