/*
 * Hides the queue sheet, then collapses the player, then, after a fixed pause, stores the data for
 * the save-queue overlay in shared state, with each step waiting on the one before.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

import kotlinx.coroutines.delay

/** Cierra la hoja de cola y el reproductor y después programa el overlay para guardar la cola. */
internal suspend fun launchSaveQueueOverlay(
    playerViewModel: PlayerViewModel,
    songs: List<Song>,
    defaultName: String,
    onConfirm: (name: String, selectedSongIds: Set<String>) -> Unit,
    queueSheetOffset: Animatable<Float, AnimationVector1D>,
    queueHiddenOffsetPx: State<Float>,
    showQueueSheet: MutableState<Boolean>,
    pendingSaveQueueOverlay: MutableState<SaveQueueOverlayData?>,
) {
    // This suspends until the closing spring ends, so the player collapses only after the queue
    // sheet has settled out of sight.
    animateQueueSheetInternal(
        queueSheetOffset = queueSheetOffset,
        queueHiddenOffsetPx = queueHiddenOffsetPx,
        showQueueSheet = showQueueSheet,
        targetExpanded = false
    )
    playerViewModel.collapsePlayerSheet()
    // The overlay data is set only 255 ms after the collapse is requested.
    delay(255L)
    // This only schedules the overlay: onConfirm is stored with the songs and default name, not
    // called here.
    pendingSaveQueueOverlay.value = SaveQueueOverlayData(
        songs = songs,
        defaultName = defaultName,
        onConfirm = onConfirm,
    )
}
