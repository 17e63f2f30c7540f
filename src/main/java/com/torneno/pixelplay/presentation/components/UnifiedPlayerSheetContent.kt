/*
 * Builds the app's bottom player from the player view model's flows. The collected sheet state
 * chooses between the mini and full player, and locally remembered flags open the lyrics, queue,
 * song info, cast and playlist sheets layered after it. Clicks in the full player and the sheets
 * flip those flags through StateSetterAction. The queue's save flow parks its data in
 * pendingSaveQueueOverlay until SaveQueueOverlay shows it. Toasts come from a view-model event
 * stream that is collected for as long as the sheet stays composed.
 */
package com.torneno.pixelplay.presentation.components

import android.view.View
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.QueueMusic
import androidx.compose.material.icons.rounded.Cast
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.Lyrics
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Shuffle
import androidx.compose.material.icons.rounded.SkipNext
import androidx.compose.material.icons.rounded.SkipPrevious
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.UndoBarOrGenreDetailContent
import androidx.glance.GlanceThemeLambda
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.preferences.FullPlayerLoadingTweaks
import com.torneno.pixelplay.presentation.components.player.BypassableBlock
import com.torneno.pixelplay.presentation.components.player.DelayedContent
import com.torneno.pixelplay.presentation.components.player.FullPlayerAction
import com.torneno.pixelplay.presentation.screens.BottomBarContent
import com.torneno.pixelplay.presentation.screens.CategoryMetricIndicatorLambda
import com.torneno.pixelplay.presentation.screens.SettingsActionLambda
import com.torneno.pixelplay.presentation.screens.StateSetterAction
import kotlinx.collections.immutable.ImmutableList
import com.torneno.pixelplay.presentation.viewmodel.PlayerSheetState
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState

val MiniPlayerHeight: Dp = 64.dp

/**
 * The player at the foot of every screen: the mini player, which expands into the full player,
 * the queue, song, cast and add-to-playlist sheets over it, the overlay that saves the queue as a
 * playlist, the undo bar above it, and the player's toasts.
 */
fun UnifiedPlayerSheet(playerViewModel: PlayerViewModel, view: View, playlistViewModel: PlaylistViewModel) {
    val stableState by playerViewModel.stablePlayerState.collectAsState()
    // The holder is kept as well as its value, because the undo bar is handed the holder itself.
    val uiStateHolder = playerViewModel.playerUiState.collectAsState()
    val uiState by uiStateHolder
    val sheetState by playerViewModel.sheetState.collectAsState()
    val songForInfo by playerViewModel.selectedSongForInfo.collectAsState()
    // The flow is remembered so the same flow object is collected across recompositions; until it
    // first emits, a default FullPlayerLoadingTweaks() applies.
    val loadingTweaks by remember { (view.context.applicationContext as PixelPlayApplication).userPreferencesRepository.fullPlayerLoadingTweaksFlow }
        .collectAsState(FullPlayerLoadingTweaks())
    // These flags are Any? so StateSetterAction can set them; they are read with == true, so any
    // other value counts as closed.
    val showQueueSheet = remember { mutableStateOf<Any?>(false) }
    val showSongInfoSheet = remember { mutableStateOf<Any?>(false) }
    val showCastSheet = remember { mutableStateOf<Any?>(false) }
    val playlistSheetSong = remember { mutableStateOf<Song?>(null) }
    val showLyricsSheet = remember { mutableStateOf<Any?>(false) }
    val pendingSaveQueueOverlay = remember { mutableStateOf<SaveQueueOverlayData?>(null) }

    // Keyed on the view model, so collection starts once and restarts only if a different view
    // model is passed; each event becomes a short Toast.
    LaunchedEffect(playerViewModel) {
        playerViewModel.toastEvents.collect { Toast.makeText(view.context, it, Toast.LENGTH_SHORT).show() }
    }

    // The undo bar above the mini player.
    AnimatedVisibility(visible = uiState.showDismissUndoBar) {
        UndoBarOrGenreDetailContent(playerViewModel, uiStateHolder as MutableState<*>)(this, currentComposer, 0)
    }
    // With no current song nothing below the undo bar is composed, every sheet included, so the
    // open flags take effect only once a song exists.
    val song = stableState.currentSong ?: return
    // Any sheet state other than COLLAPSED shows the full player.
    if (sheetState == PlayerSheetState.COLLAPSED) {
        MiniPlayer(song, stableState, playerViewModel)
    } else {
        FullPlayerContent(song, uiState.currentPlaybackQueue, stableState, uiState.currentPosition, playerViewModel, loadingTweaks, showQueueSheet, showCastSheet, showLyricsSheet)
    }
    if (showLyricsSheet.value == true) {
        LyricsSheet(song, uiState.currentPosition) { StateSetterAction(showLyricsSheet, 0)() }
    }
    // The queue opens from the full player only.
    val allowQueueSheetInteraction = remember { mutableStateOf(false) }
    // Set on every composition, so the queue sheet accepts interaction only while the player is
    // EXPANDED.
    allowQueueSheetInteraction.value = sheetState == PlayerSheetState.EXPANDED
    // The flag is declared Any? but cast to MutableState<Boolean> for QueueSheetHost. A song-info
    // click in the queue first selects the song in the view model and then raises
    // showSongInfoSheet, so the info sheet below has a song to show.
    @Suppress("UNCHECKED_CAST")
    QueueSheetHost(
        showQueueSheet as MutableState<Boolean>, allowQueueSheetInteraction, view,
        saveQueue = { queueSheetOffset, queueHiddenOffsetPx ->
            // Confirming makes a playlist of the songs left selected, in the queue's order.
            val queue = uiState.currentPlaybackQueue
            launchSaveQueueOverlay(
                playerViewModel, queue, uiState.currentQueueSourceName, GlanceThemeLambda(queue, playlistViewModel, 24),
                queueSheetOffset, queueHiddenOffsetPx, showQueueSheet, pendingSaveQueueOverlay,
            )
        },
    ) { onDismiss, onSaveQueue ->
        QueueBottomSheet(
            uiState.currentPlaybackQueue, song.id, stableState.isPlaying, playerViewModel, view,
            onSongInfoClick = { playerViewModel.selectSongForInfo(it); showSongInfoSheet.value = true },
            onDismiss = onDismiss,
            onSaveQueue = onSaveQueue,
        )
    }
    // The overlay exists only while pending data is set, and it receives the state holder as well
    // as the data.
    pendingSaveQueueOverlay.value?.let { SaveQueueOverlay(it, pendingSaveQueueOverlay) }
    if (showCastSheet.value == true) {
        CastBottomSheet(playerViewModel, onDismiss = { StateSetterAction(showCastSheet, 0)() })
    }
    val infoSong = songForInfo
    // The info sheet needs both the flag and a selected song. It gets no navController, so its
    // album and artist buttons never appear here, and its queue membership comes from an id match
    // against the current queue.
    if (showSongInfoSheet.value == true && infoSong != null) {
        SongInfoBottomSheet(infoSong, uiState.currentPlaybackQueue.any { it.id == infoSong.id }, playerViewModel, showSongInfoSheet, playlistSheetSong = playlistSheetSong)
    }
    // Set by the info sheet's add-to-playlist button; clearing it to null on dismiss removes the
    // playlist sheet.
    playlistSheetSong.value?.let { playlistSong ->
        val playlists by playlistViewModel.playlists.collectAsState()
        PlaylistBottomSheet(playlistSong, playlists, playlistViewModel) { playlistSheetSong.value = null }
    }
}

/**
 * The icon and label both follow isPlaying, while the click always calls playPause and leaves the
 * toggle to the view model.
 */
private fun PlayPauseButton(isPlaying: Boolean, playerViewModel: PlayerViewModel) =
    IconButton(onClick = { playerViewModel.playPause() }) {
        Icon(if (isPlaying) Icons.Rounded.Pause else Icons.Rounded.PlayArrow, contentDescription = if (isPlaying) "Pause" else "Play")
    }

/**
 * Tapping the title area asks the view model to expand the sheet; the resulting sheetState change
 * is what swaps in the full player.
 */
private fun MiniPlayer(song: Song, state: StablePlayerState, playerViewModel: PlayerViewModel) =
    Row(Modifier.height(MiniPlayerHeight)) {
        Button(onClick = { playerViewModel.expandPlayerSheet() }) {
            Text(song.title)
            Text(song.artist)
        }
        PlayPauseButton(state.isPlaying, playerViewModel)
        IconButton(onClick = { playerViewModel.nextSong() }) { Icon(Icons.Rounded.SkipNext, contentDescription = "Next") }
    }

/** The expanded player: the album art, the song, its progress, the controls and the play modes. */
fun FullPlayerContent(
    song: Song,
    queue: ImmutableList<Song>,
    state: StablePlayerState,
    positionMs: Long,
    playerViewModel: PlayerViewModel,
    tweaks: FullPlayerLoadingTweaks,
    showQueueSheet: MutableState<Any?>,
    showCastSheet: MutableState<Any?>,
    showLyricsSheet: MutableState<Any?>,
) = Column {
    IconButton(onClick = { SettingsActionLambda(playerViewModel, 0)() }) { Icon(Icons.Rounded.KeyboardArrowDown, contentDescription = "Collapse player") }
    val expansion = playerViewModel.playerContentExpansionFraction.asState()
    // Is -1 when the song is missing from the queue, and then the carousel section renders empty.
    val songIndex = queue.indexOfFirst { it.id == song.id }
    // Each section is held back when delayAll or its own flag is set. With a 60% appear threshold
    // and expansion 0.8, DelayedContent shows it at alpha (0.8 - 0.6) / 0.4 = 0.5.
    DelayedContent(tweaks.delayAll || tweaks.delayAlbumCarousel, tweaks, expansion) {
        if (songIndex >= 0) BottomBarContent(1, queue)(CarouselItemScopeImpl(), songIndex, currentComposer, 0)
    }
    DelayedContent(tweaks.delayAll || tweaks.delaySongMetadata, tweaks, expansion) {
        Text(song.title)
        Text(song.artist)
    }
    // While the thumb is dragged it shows the finger's place; letting go seeks there.
    val seekFraction = remember { mutableStateOf(0f) }
    val isDragging = remember { mutableStateOf(false) }
    DelayedContent(tweaks.delayAll || tweaks.delayProgressBar, tweaks, expansion) {
        // When not dragging, the value is position over duration, clamped to 0..1 by
        // BypassableBlock. Duration is raised to at least 1 so a zero duration does not divide by
        // zero. For example, 30000 of 120000 ms gives 0.25. Dragging switches the value to
        // seekFraction. On release, FullPlayerAction seeks to seekFraction times totalDuration
        // (0.25 of 200000 is 50000) and only then clears isDragging.
        Slider(
            value = if (isDragging.value) seekFraction.value else BypassableBlock({ positionMs.toFloat() / state.totalDuration.coerceAtLeast(1L) }, false)() as Float,
            onValueChange = { isDragging.value = true; seekFraction.value = it },
            onValueChangeFinished = FullPlayerAction(state.totalDuration, playerViewModel, seekFraction, isDragging),
            contentDescription = "Seek",
        )
        Text("${formatDuration(positionMs)} / ${formatDuration(state.totalDuration)}")
    }
    DelayedContent(tweaks.delayAll || tweaks.delayControls, tweaks, expansion) {
        Row {
            IconButton(onClick = { playerViewModel.toggleShuffle() }) {
                Icon(Icons.Rounded.Shuffle, contentDescription = if (state.isShuffleEnabled) "Shuffle on" else "Shuffle off")
            }
            IconButton(onClick = { playerViewModel.previousSong() }) { Icon(Icons.Rounded.SkipPrevious, contentDescription = "Previous") }
            PlayPauseButton(state.isPlaying, playerViewModel)
            IconButton(onClick = { playerViewModel.nextSong() }) { Icon(Icons.Rounded.SkipNext, contentDescription = "Next") }
            IconButton(onClick = { playerViewModel.cycleRepeatMode() }) {
                CategoryMetricIndicatorLambda(state.repeatMode, 2)(currentComposer, 0)
            }
        }
    }
    Row {
        // Favourite toggles the song passed in, and its icon follows that Song's isFavorite, so
        // the icon updates only when the caller passes a refreshed Song.
        IconButton(onClick = { playerViewModel.toggleFavoriteSpecificSong(song) }) {
            Icon(
                if (song.isFavorite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
                contentDescription = if (song.isFavorite) "Remove from favorites" else "Add to favorites",
            )
        }
        IconButton(onClick = { StateSetterAction(showQueueSheet, 1)() }) {
            Icon(Icons.AutoMirrored.Rounded.QueueMusic, contentDescription = "Queue")
        }
        IconButton(onClick = { StateSetterAction(showCastSheet, 1)() }) { Icon(Icons.Rounded.Cast, contentDescription = "Cast") }
        IconButton(onClick = { StateSetterAction(showLyricsSheet, 1)() }) {
            Icon(Icons.Rounded.Lyrics, contentDescription = "Lyrics")
        }
    }
}

/**
 * Minutes are not wrapped into hours and seconds are zero-padded: 125000 ms gives 2:05 and 3725000
 * ms gives 62:05.
 */
private fun formatDuration(ms: Long): String = "%d:%02d".format(ms / 60_000, ms / 1000 % 60)
