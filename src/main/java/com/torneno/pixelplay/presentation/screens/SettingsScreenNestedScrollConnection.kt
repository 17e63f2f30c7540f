package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

internal class SettingsScreenNestedScrollConnection(
    private val lazyListState: LazyListState,
    private val topBarHeight: Animatable<Float, AnimationVector1D>,
    private val minTopBarHeightPx: Float,
    private val maxTopBarHeightPx: Float,
    private val coroutineScope: CoroutineScope,
) : NestedScrollConnection {
    /**
     * The top bar absorbs vertical scroll before the list does. Upward scroll shrinks it and
     * downward scroll grows it, within the min and max bounds.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        val isScrollingUp = delta < 0.0f
        val state = this.lazyListState
        // Downward scrolls only expand the bar once the list is back at its top
        if (!isScrollingUp && (state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0)) {
            return Offset.Zero
        }
        val animatable = this.topBarHeight
        val newHeight = (animatable.value + delta).coerceIn(
            this.minTopBarHeightPx,
            this.maxTopBarHeightPx
        )
        // This is the change actually applied. For example, height 100, min 64 and delta -50 give
        // newHeight 64 and consumed -36, leaving -14 for the list.
        val consumed = newHeight - animatable.value
        // Changes that round to zero pixels are not snapped, but they are still reported as
        // consumed.
        if (consumed.roundToInt() != 0) {
            this.coroutineScope.launch {
                animatable.snapTo(newHeight)
            }
        }
        // Only what the bar took is claimed: once it sits at the minimum, an upward scroll claims
        // nothing, so the list scrolls freely.
        return Offset(0.0f, consumed)
    }
}
