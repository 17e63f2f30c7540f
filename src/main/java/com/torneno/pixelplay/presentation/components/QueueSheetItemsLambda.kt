/*
 * Builds the queue sheet's lazy list: a fixed spacer item on top, then one row per queued song,
 * each drawn by QueueBottomSheetItemContent with the playback state, callbacks and shared drag
 * flags passed through unchanged.
 */
package com.torneno.pixelplay.presentation.components

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.data.model.Song
import sh.calvin.reorderable.ReorderableLazyListState

class QueueSheetItemsLambda(private val items: MutableState<List<Song>>, private val currentSongDisplayIndex: Int, private val reorderableListState: ReorderableLazyListState, private val currentSongId: String?, private val onPlaySong: (Song) -> Unit, private val isPlaying: Boolean, private val onRemoveSong: (Song) -> Unit, private val onSongInfoClick: (Song) -> Unit, private val view: View, private val draggingSheetFromList: MutableState<Boolean>, private val reorderHandleInUse: MutableState<Boolean>) : (LazyListScope) -> Unit {

    override fun invoke(it: LazyListScope) {
        it.item("queue_top_spacer") { QueueTopSpacer() }
        // Reading items.value once gives every row the same list snapshot.
        val list = items.value
        // Rows are keyed by song id, so ids must be unique in the queue; index counts from 0 at
        // the first song even though the spacer comes before it in the list.
        it.itemsIndexed(list, key = { _, song -> song.id }) { index, song ->
            QueueBottomSheetItemContent(list, currentSongDisplayIndex, reorderableListState, currentSongId, onPlaySong, isPlaying, onRemoveSong, onSongInfoClick, view, draggingSheetFromList, reorderHandleInUse, index, song)
        }
    }
}
