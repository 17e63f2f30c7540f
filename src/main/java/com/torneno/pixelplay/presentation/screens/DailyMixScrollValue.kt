/*
 * Reads the live LazyListState on every call and returns a Float, a Boolean or the layout info,
 * depending on variant. Variants 1 and 4 give the same flag, and so do 2 and 5.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.lazy.LazyListState

/** Values derived from the Daily Mix list scroll position; [variant] selects which one is read. */
class DailyMixScrollValue(
    private val listState: LazyListState,
    private val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> if (listState.firstVisibleItemIndex == 0) {
                listState.firstVisibleItemScrollOffset * 0.5f
            } else {
                0f
            }
            1 -> listState.canScrollBackward
            2 -> listState.canScrollForward
            3 -> listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
            4 -> listState.canScrollBackward
            5 -> listState.canScrollForward
            // An offset of 300 gives 1 - 0.5 = 0.5, and 600 or more clamps to 0.
            6 -> (1f - listState.firstVisibleItemScrollOffset / 600f).coerceIn(0f, 1f)
            else -> listState.layoutInfo
        }
    }
}
