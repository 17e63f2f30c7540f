package com.torneno.pixelplay.presentation.viewmodel

import androidx.compose.animation.core.Animatable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torneno.pixelplay.data.database.MusicDao
import com.torneno.pixelplay.data.database.TransitionDao
import com.torneno.pixelplay.data.model.TransitionMode
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.repository.DailyMixManager
import com.torneno.pixelplay.data.service.player.DualPlayerEngine
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** What the player shows that changes seldom: the song, whether it plays, and the play modes. */
data class StablePlayerState(
    val currentSong: Song? = null,
    val isPlaying: Boolean = false,
    val totalDuration: Long = 0L,
    val isShuffleEnabled: Boolean = false,
    val repeatMode: Int = REPEAT_MODE_OFF,
)

/** What the player shows that changes often: the position, the queue and the undo bar. */
data class PlayerUiState(
    val currentPosition: Long = 0L,
    val currentPlaybackQueue: ImmutableList<Song> = persistentListOf(),
    val currentQueueSourceName: String = "",
    val showDismissUndoBar: Boolean = false,
    val dismissedSong: Song? = null,
    val dismissedQueueIndex: Int = -1,
)

enum class PlayerSheetState { COLLAPSED, EXPANDED }

const val REPEAT_MODE_OFF = 0
const val REPEAT_MODE_ONE = 1
const val REPEAT_MODE_ALL = 2

/** Plays songs through a queue on the audio engine and holds what the player sheet shows. */
class PlayerViewModel(
    private val musicDao: MusicDao,
    private val transitionDao: TransitionDao,
    val dualPlayerEngine: DualPlayerEngine,
    private val playbackStatsRepository: PlaybackStatsRepository? = null,
    private val dailyMixManager: DailyMixManager? = null,
) : ViewModel() {

    private val player get() = dualPlayerEngine.activePlayer

    private val _stablePlayerState = MutableStateFlow(StablePlayerState())
    val stablePlayerState: StateFlow<StablePlayerState> = _stablePlayerState.asStateFlow()

    private val _playerUiState = MutableStateFlow(PlayerUiState())
    val playerUiState: StateFlow<PlayerUiState> = _playerUiState.asStateFlow()

    private val _sheetState = MutableStateFlow(PlayerSheetState.COLLAPSED)
    val sheetState: StateFlow<PlayerSheetState> = _sheetState.asStateFlow()

    /** 0 while the player sheet is collapsed to the mini player, 1 when it fills the screen. */
    val playerContentExpansionFraction = Animatable(0f)

    private val _selectedSongForInfo = MutableStateFlow<Song?>(null)
    val selectedSongForInfo: StateFlow<Song?> = _selectedSongForInfo.asStateFlow()

    private val _toastEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val toastEvents: SharedFlow<String> = _toastEvents.asSharedFlow()

    /** The songs of the daily mix. */
    val _dailyMixSongs = MutableStateFlow<ImmutableList<Song>>(persistentListOf())
    val dailyMixSongs: StateFlow<ImmutableList<Song>> = _dailyMixSongs.asStateFlow()
    private var dailyMixJob: Job? = null

    /** The queue in the order it had before shuffle was turned on. */
    private var originalQueue: List<Song> = emptyList()
    private var currentIndex = -1
    private var progressJob: Job? = null
    private var transitionJob: Job? = null

    /** The playlist the queue was started from, whose transition rules apply. */
    private var queuePlaylistId: String? = null

    init {
        // Only the active player's end moves the queue on; one that fades out just stops.
        dualPlayerEngine.playerA.onCompletion = { if (player === dualPlayerEngine.playerA) onSongEnded() }
        dualPlayerEngine.playerB.onCompletion = { if (player === dualPlayerEngine.playerB) onSongEnded() }
        // A changed queue or repeat mode may change the song to come.
        viewModelScope.launch {
            combine(
                _playerUiState.map { it.currentPlaybackQueue }.distinctUntilChanged(),
                _stablePlayerState.map { it.repeatMode }.distinctUntilChanged(),
            ) { _, _ -> }.collect { scheduleTransition() }
        }
    }

    private val queue get() = _playerUiState.value.currentPlaybackQueue

    fun playSongs(songs: List<Song>, startSong: Song, queueName: String = "None", playlistId: String? = null) {
        val ordered = if (_stablePlayerState.value.isShuffleEnabled) {
            listOf(startSong) + songs.filter { it.id != startSong.id }.shuffled()
        } else {
            songs
        }
        originalQueue = songs
        queuePlaylistId = playlistId
        _playerUiState.update { it.copy(currentPlaybackQueue = ordered.toImmutableList(), currentQueueSourceName = queueName) }
        playAt(ordered.indexOfFirst { it.id == startSong.id }.coerceAtLeast(0))
    }

    /**
     * Plays [song] within [contextSongs] and brings the mini player up. [isVoluntaryPlay] tells
     * whether the user picked the song (false for songs the app picks, such as a mix).
     */
    fun showAndPlaySong(song: Song, contextSongs: List<Song> = listOf(song), queueName: String = "None", isVoluntaryPlay: Boolean = true) {
        playSongs(contextSongs, song, queueName)
    }

    fun loadAndPlaySong(song: Song) = playSongs(listOf(song), song)

    private fun playAt(index: Int) {
        val song = queue.getOrNull(index) ?: return
        currentIndex = index
        dualPlayerEngine.play(song.contentUriString, song.duration)
        playbackStatsRepository?.onSongStarted(song.id)
        _stablePlayerState.update { it.copy(currentSong = song, isPlaying = true, totalDuration = song.duration) }
        syncProgress()
    }

    /** The song that follows the current one when it ends, if any. */
    private fun nextIndex(): Int? = when {
        _stablePlayerState.value.repeatMode == REPEAT_MODE_ONE -> null
        currentIndex < queue.size - 1 -> currentIndex + 1
        _stablePlayerState.value.repeatMode == REPEAT_MODE_ALL && queue.isNotEmpty() -> 0
        else -> null
    }

    /**
     * While a song plays, waits until the transition to the next song is due and then crossfades
     * into it. The rule of the queue's playlist that names both songs wins over one that names
     * one of them, which wins over the playlist's default.
     */
    private fun scheduleTransition() {
        transitionJob?.cancel()
        val playlistId = queuePlaylistId ?: return
        val next = nextIndex()?.let { queue[it] } ?: return
        val current = queue.getOrNull(currentIndex) ?: return
        if (!player.isPlaying) return
        transitionJob = viewModelScope.launch {
            val rule = transitionDao.getAll()
                .filter { it.playlistId == playlistId && (it.fromTrackId ?: current.id) == current.id && (it.toTrackId ?: next.id) == next.id }
                .maxByOrNull { (if (it.fromTrackId != null) 2 else 0) + (if (it.toTrackId != null) 1 else 0) }
                ?: return@launch
            val settings = rule.settings
            if (settings.mode == TransitionMode.NONE || settings.durationMs <= 0) return@launch
            delay(player.durationMs - player.currentPosition - settings.durationMs)
            currentIndex = queue.indexOfFirst { it.id == next.id }
            dualPlayerEngine.crossfadeTo(next.contentUriString, next.duration, settings)
            playbackStatsRepository?.onSongStarted(next.id)
            _stablePlayerState.update { it.copy(currentSong = next, isPlaying = true, totalDuration = next.duration) }
            syncProgress()
        }
    }

    /** Plays the queue from [song] on, keeping the queue as it is. */
    fun playQueueItem(song: Song) = playAt(queue.indexOfFirst { it.id == song.id })

    fun playPause() {
        if (_stablePlayerState.value.currentSong == null) return
        dualPlayerEngine.finishFade()
        if (player.isPlaying) player.pause() else player.play()
        if (player.isPlaying) playbackStatsRepository?.onPlaybackResumed() else playbackStatsRepository?.onPlaybackPaused()
        _stablePlayerState.update { it.copy(isPlaying = player.isPlaying) }
        syncProgress()
    }

    fun seekTo(positionMs: Long) {
        dualPlayerEngine.finishFade()
        player.seekTo(positionMs)
        syncProgress()
    }

    fun nextSong() {
        when {
            currentIndex < queue.size - 1 -> playAt(currentIndex + 1)
            _stablePlayerState.value.repeatMode == REPEAT_MODE_ALL -> playAt(0)
        }
    }

    fun previousSong() {
        when {
            currentIndex > 0 -> playAt(currentIndex - 1)
            else -> seekTo(0L)
        }
    }

    private fun onSongEnded() {
        when {
            _stablePlayerState.value.repeatMode == REPEAT_MODE_ONE -> playAt(currentIndex)
            currentIndex < queue.size - 1 || _stablePlayerState.value.repeatMode == REPEAT_MODE_ALL -> nextSong()
            else -> {
                playbackStatsRepository?.onPlaybackStopped()
                _stablePlayerState.update { it.copy(isPlaying = false) }
                syncProgress()
            }
        }
    }

    /** Off, then all, then one, then off again. */
    fun cycleRepeatMode() {
        val next = when (_stablePlayerState.value.repeatMode) {
            REPEAT_MODE_OFF -> REPEAT_MODE_ALL
            REPEAT_MODE_ALL -> REPEAT_MODE_ONE
            else -> REPEAT_MODE_OFF
        }
        _stablePlayerState.update { it.copy(repeatMode = next) }
    }

    /** Shuffles the songs around the current one, or puts the queue back in its first order. */
    fun toggleShuffle() {
        val current = _stablePlayerState.value.currentSong
        val enable = !_stablePlayerState.value.isShuffleEnabled
        val reordered = when {
            current == null -> queue
            enable -> {
                originalQueue = queue
                listOf(current) + queue.filter { it.id != current.id }.shuffled()
            }
            // Songs removed while shuffled stay out; songs added while shuffled go last.
            else -> originalQueue.filter { song -> queue.any { it.id == song.id } } +
                queue.filter { song -> originalQueue.none { it.id == song.id } }
        }
        _playerUiState.update { it.copy(currentPlaybackQueue = reordered.toImmutableList()) }
        currentIndex = reordered.indexOfFirst { it.id == current?.id }
        _stablePlayerState.update { it.copy(isShuffleEnabled = enable) }
    }

    fun addSongToQueue(song: Song) {
        if (queue.isEmpty()) return loadAndPlaySong(song)
        _playerUiState.update { it.copy(currentPlaybackQueue = (queue + song).toImmutableList()) }
    }

    fun addSongNextToQueue(song: Song) {
        if (queue.isEmpty()) return loadAndPlaySong(song)
        val updated = queue.toMutableList().apply { add(currentIndex + 1, song) }
        _playerUiState.update { it.copy(currentPlaybackQueue = updated.toImmutableList()) }
    }

    /** Drops the song from the queue and offers to undo it. The song that plays stays. */
    fun removeSongFromQueue(songId: String) {
        val index = queue.indexOfFirst { it.id == songId }
        if (index < 0 || index == currentIndex) return
        val removed = queue[index]
        if (index < currentIndex) currentIndex--
        _playerUiState.update {
            it.copy(
                currentPlaybackQueue = queue.filterIndexed { i, _ -> i != index }.toImmutableList(),
                showDismissUndoBar = true,
                dismissedSong = removed,
                dismissedQueueIndex = index,
            )
        }
    }

    fun reorderQueueItem(fromIndex: Int, toIndex: Int) {
        if (fromIndex !in queue.indices || toIndex !in queue.indices) return
        val current = queue.getOrNull(currentIndex)
        val updated = queue.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
        currentIndex = updated.indexOf(current)
        _playerUiState.update { it.copy(currentPlaybackQueue = updated.toImmutableList()) }
    }

    /** Puts the removed song back where it was. */
    fun onUndo() {
        val state = _playerUiState.value
        val song = state.dismissedSong ?: return
        val index = state.dismissedQueueIndex.coerceIn(0, queue.size)
        if (index <= currentIndex) currentIndex++
        val updated = queue.toMutableList().apply { add(index, song) }
        _playerUiState.update {
            it.copy(currentPlaybackQueue = updated.toImmutableList(), showDismissUndoBar = false, dismissedSong = null, dismissedQueueIndex = -1)
        }
    }

    fun onDismissUndo() {
        _playerUiState.update { it.copy(showDismissUndoBar = false, dismissedSong = null, dismissedQueueIndex = -1) }
    }

    /** Flips the song's favourite mark in the library and in every copy the player holds. */
    fun toggleFavoriteSpecificSong(song: Song) {
        val favorite = !song.isFavorite
        viewModelScope.launch {
            musicDao.setFavoriteStatus(song.id.toLong(), favorite)
            fun Song.marked() = if (id == song.id) copy(isFavorite = favorite) else this
            _stablePlayerState.update { it.copy(currentSong = it.currentSong?.marked()) }
            _playerUiState.update { state -> state.copy(currentPlaybackQueue = state.currentPlaybackQueue.map { it.marked() }.toImmutableList()) }
            _selectedSongForInfo.update { it?.marked() }
        }
    }

    /** Loads the daily mix while it is empty, then keeps its stored ids in step with it. */
    fun loadDailyMix() {
        val manager = dailyMixManager ?: return
        if (_dailyMixSongs.value.isNotEmpty()) return
        dailyMixJob?.cancel()
        dailyMixJob = viewModelScope.launch {
            _dailyMixSongs.value = manager.getDailyMix().toImmutableList()
            _dailyMixSongs.drop(1).collect { manager.saveDailyMix(it) }
        }
    }

    fun selectSongForInfo(song: Song?) {
        _selectedSongForInfo.value = song
    }

    fun sendToast(message: String) {
        _toastEvents.tryEmit(message)
    }

    fun expandPlayerSheet() {
        _sheetState.value = PlayerSheetState.EXPANDED
        viewModelScope.launch { playerContentExpansionFraction.animateTo(1f) }
    }

    private val _artistNavigationRequests = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /** Artists the player asked to show, for the screen that hosts the artist pages. */
    val artistNavigationRequests: SharedFlow<Long> = _artistNavigationRequests.asSharedFlow()

    /** Collapses the player and asks to show the artist. */
    fun triggerArtistNavigationFromPlayer(artistId: Long) {
        collapsePlayerSheet()
        _artistNavigationRequests.tryEmit(artistId)
    }

    fun collapsePlayerSheet() {
        _sheetState.value = PlayerSheetState.COLLAPSED
        viewModelScope.launch { playerContentExpansionFraction.animateTo(0f) }
    }

    /**
     * Keeps the shown position in step with the engine while a song plays, and the transition to
     * the next song timed to it.
     */
    private fun syncProgress() {
        scheduleTransition()
        progressJob?.cancel()
        _playerUiState.update { it.copy(currentPosition = player.currentPosition) }
        if (!player.isPlaying) return
        progressJob = viewModelScope.launch {
            while (isActive) {
                delay(1000L)
                _playerUiState.update { it.copy(currentPosition = player.currentPosition) }
            }
        }
    }

    init {
        dualPlayerEngine.playerViewModel = this
    }
}
