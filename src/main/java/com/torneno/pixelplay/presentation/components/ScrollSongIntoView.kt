/*
 * Scrolls the queue list to the current song. When the first visible item is more than six
 * positions away, it first jumps instantly to a point six items from the target and then animates
 * the rest of the way. The shared job slot is cleared when the scroll finishes, fails or is
 * cancelled.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.data.model.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.math.abs

class ScrollSongIntoView(private val currentSongDisplayIndex: Int, private val listState: LazyListState, private val items: MutableState<List<Song>>, private val scrollToTopJob: MutableState<Job?>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val targetIndex = currentSongDisplayIndex.coerceAtLeast(0)
            val firstVisibleIndex = listState.firstVisibleItemIndex
            // When the target is far away, jump close to it first so the animation stays short
            if (abs(firstVisibleIndex - targetIndex) > 6) {
                // First visible 20 and target 3 jump to 9, then animate up; first visible 0 and
                // target 30 jump to 24, then animate down.
                val jumpIndex = if (targetIndex > firstVisibleIndex) {
                    (targetIndex - 6).coerceAtLeast(0)
                } else {
                    (targetIndex + 6).coerceAtMost(items.value.size - 1)
                }
                listState.scrollToItem(jumpIndex)
            }
            listState.animateScrollToItem(targetIndex)
        } finally {
            // This runs in finally, so the slot is also cleared when the coroutine is cancelled.
            scrollToTopJob.value = null
        }
    }
}
