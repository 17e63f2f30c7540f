/*
 * Renders one reorderable queue row: it scales up while selected, is marked active when its id
 * matches the current song, binds its callbacks to this song and attaches a drag handle before
 * handing all of it to QueuePlaylistSongItem.
 */
package com.torneno.pixelplay.presentation.components

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.model.Song
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
fun ReorderableCollectionItemScope.QueueSongItemContent(song: Song, currentSongId: String?, onPlaySong: (Song) -> Unit, isPlaying: Boolean, onRemoveSong: (Song) -> Unit, onSongInfoClick: (Song) -> Unit, canReorder: Boolean, view: View, draggingSheetFromList: MutableState<Boolean>, reorderHandleInUse: MutableState<Boolean>, selected: Boolean) {
    // Selected rows grow to 1.05 times their size and animate back to 1 when deselected.
    val scale = animateFloatAsState(if (selected) 1.05f else 1f, label = "scaleAnimation")
    // The State is read inside the graphicsLayer block, so each animation frame updates only the
    // layer and does not recompose this function.
    val scaleBlock = remember(scale) { ScaleGraphicsLayerBlock(scale) }
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp).graphicsLayer(scaleBlock)
    val activeSong = song.id == currentSongId
    // Remembered so each lambda is rebuilt only when its callback or the song changes.
    val playAction = remember(onPlaySong, song) { { onPlaySong(song) } }
    val removeAction = remember(onRemoveSong, song) { { onRemoveSong(song) } }
    val endAction: @Composable () -> Unit = { QueueDragHandle(view, draggingSheetFromList, reorderHandleInUse) }
    // The Song argument is ignored; the call always reports this row's song.
    val detailAction = remember(onSongInfoClick, song) { { _: Song -> onSongInfoClick(song) } }
    val dismissAction = remember(onRemoveSong, song) { { onRemoveSong(song) } }
    QueuePlaylistSongItem(modifier, playAction, song, activeSong, isPlaying, selected, removeAction, endAction, false, detailAction, canReorder, false, canReorder, dismissAction)
}
