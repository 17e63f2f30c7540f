/*
 * Builds the queue sheet: a header with save and close actions above a lazy list of draggable
 * rows. Play, remove and reorder actions go straight to PlayerViewModel, and list indices are
 * shifted down by one before reordering. Shared MutableState flags for a held drag handle and for
 * dragging the sheet are passed down to every row. An effect keyed on the current song id scrolls
 * that song into view.
 */
package com.torneno.pixelplay.presentation.components

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.DragIndicator
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

/** The queue: the songs to come, which can be played, reordered, removed or opened in the song sheet, and saved as a playlist. */
fun QueueBottomSheet(
    queue: List<Song>,
    currentSongId: String?,
    isPlaying: Boolean,
    playerViewModel: PlayerViewModel,
    view: View,
    onSongInfoClick: (Song) -> Unit,
    onDismiss: () -> Unit,
    onSaveQueue: () -> Unit,
) {
    // The holder is refreshed with the latest queue on every recomposition, so the rows follow the
    // view model while keeping one stable object to read.
    val items = remember { mutableStateOf(queue) }
    items.value = queue
    // Dragging the row at list index 3 to list index 1 moves queue position 2 to queue position 0.
    val reorderableListState = rememberReorderableLazyListState { from, to ->
        // Index 0 of the list is the top spacer.
        playerViewModel.reorderQueueItem(from - 1, to - 1)
    }
    val draggingSheetFromList = remember { mutableStateOf(false) }
    val reorderHandleInUse = remember { mutableStateOf(false) }
    // This is -1 when no queued song has currentSongId, including when it is null; no row index
    // then matches, so every row can be dragged.
    val currentSongDisplayIndex = queue.indexOfFirst { it.id == currentSongId }
    val listState = rememberLazyListState()
    // Holds the Job of the latest effect run, which is handed to ScrollSongIntoView together with
    // the list state.
    val scrollToTopJob = remember { mutableStateOf<Job?>(null) }
    // On opening, and whenever another song plays, the list brings the current song into view.
    LaunchedEffect(currentSongId) {
        // A new currentSongId cancels the previous effect run, and this run's job is recorded
        // before scrolling starts.
        scrollToTopJob.value = coroutineContext.job
        ScrollSongIntoView(currentSongDisplayIndex, listState, items, scrollToTopJob)(this)
    }
    Column {
        Row {
            Text("Queue")
            TextButton(onClick = onSaveQueue) { Text("Save as playlist") }
            IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, contentDescription = "Close queue") }
        }
        // Rows are built from the remembered items holder rather than directly from the queue
        // parameter.
        LazyColumn(
            state = listState,
            content = QueueSheetItemsLambda(
                items, currentSongDisplayIndex, reorderableListState, currentSongId,
                { song -> playerViewModel.playQueueItem(song) }, isPlaying,
                { song -> playerViewModel.removeSongFromQueue(song.id) }, onSongInfoClick,
                view, draggingSheetFromList, reorderHandleInUse,
            )
        )
    }
}

/**
 * Puts 8 dp of space above the first queue row.
 */
fun QueueTopSpacer() = Spacer(Modifier.height(8.dp))

/**
 * Each row is a reorderable item keyed by song id, so song ids must be unique within the queue for
 * the list keys to work.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyItemScope.QueueBottomSheetItemContent(
    list: List<Song>, currentSongDisplayIndex: Int, reorderableListState: ReorderableLazyListState,
    currentSongId: String?, onPlaySong: (Song) -> Unit, isPlaying: Boolean, onRemoveSong: (Song) -> Unit,
    onSongInfoClick: (Song) -> Unit, view: View, draggingSheetFromList: MutableState<Boolean>,
    reorderHandleInUse: MutableState<Boolean>, index: Int, song: Song,
) = ReorderableItem(reorderableListState, key = song.id) { isDragging ->
    // The song that plays can't be dragged away from its place.
    QueueSongItemContent(song, currentSongId, onPlaySong, isPlaying, onRemoveSong, onSongInfoClick, index != currentSongDisplayIndex, view, draggingSheetFromList, reorderHandleInUse, isDragging)
}

/** The handle a queue row is dragged by; while it is held, the sheet does not follow the finger. */
@Suppress("UNUSED_PARAMETER")
fun ReorderableCollectionItemScope.QueueDragHandle(view: View, draggingSheetFromList: MutableState<Boolean>, reorderHandleInUse: MutableState<Boolean>) =
    Icon(
        Icons.Rounded.DragIndicator,
        contentDescription = "Drag to reorder",
        modifier = Modifier.draggableHandle(
            onDragStarted = {
                reorderHandleInUse.value = true
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            },
            onDragStopped = { reorderHandleInUse.value = false },
        ),
    )

/** One row of the queue: tap plays the song; the current one is marked. */
@Suppress("UNUSED_PARAMETER")
fun QueuePlaylistSongItem(
    modifier: Modifier, onClick: () -> Unit, song: Song, isCurrentSong: Boolean, isPlaying: Boolean,
    isDragging: Boolean, onRemoveClick: () -> Unit, dragHandle: () -> Unit, isFromPlaylist: Boolean,
    onMoreOptionsClick: (Song) -> Unit, showDragHandle: Boolean, isSelected: Boolean,
    canRemove: Boolean, onDismiss: () -> Unit,
) = Row(modifier) {
    // The title and artist block is the tap target that plays the song.
    Button(onClick = onClick) {
        Text(song.title)
        Text(song.artist)
    }
    // Only the current song shows a status, which follows isPlaying.
    if (isCurrentSong) Text(if (isPlaying) "Playing" else "Paused")
    IconButton(onClick = { onMoreOptionsClick(song) }) { Icon(Icons.Rounded.MoreVert, contentDescription = "More options for ${song.title}") }
    // The remove button appears only when the caller sets canRemove for this row.
    if (canRemove) {
        IconButton(onClick = onRemoveClick) { Icon(Icons.Rounded.Close, contentDescription = "Remove ${song.title}") }
    }
    // The drag handle is drawn last, at the row's end, and only when showDragHandle is true.
    if (showDragHandle) dragHandle()
}
