package com.torneno.pixelplay.presentation.viewmodel

import android.bluetooth.BluetoothManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.net.wifi.WifiManager
import androidx.compose.animation.core.Animatable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.database.MusicDao
import com.torneno.pixelplay.data.media.CoverArtUpdate
import com.torneno.pixelplay.data.database.TransitionDao
import com.torneno.pixelplay.data.database.SearchHistoryDao
import com.torneno.pixelplay.data.database.SearchHistoryEntity
import com.torneno.pixelplay.data.model.Album
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.Genre
import com.torneno.pixelplay.data.model.MusicFolder
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.SearchFilterType
import com.torneno.pixelplay.data.model.SearchHistoryItem
import com.torneno.pixelplay.data.model.SortOption
import com.torneno.pixelplay.data.model.TransitionMode
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.ai.GeminiClient
import com.torneno.pixelplay.data.preferences.PlaylistPreferencesRepository
import java.util.UUID
import kotlinx.coroutines.flow.first
import com.torneno.pixelplay.data.repository.LibrarySync
import com.torneno.pixelplay.data.repository.MusicRepository
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import com.torneno.pixelplay.data.repository.DailyMixManager
import com.torneno.pixelplay.data.service.player.DualPlayerEngine
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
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
import kotlinx.coroutines.withContext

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
    val selectedSearchFilter: SearchFilterType = SearchFilterType.ALL,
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
    private val musicRepository: MusicRepository,
    private val searchHistoryDao: SearchHistoryDao,
    private val librarySync: LibrarySync,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val context: Context,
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

    /**
     * Writes the song's new tags into its media store row and its lyrics into the library, then
     * reads the library again; the copies the player and the song sheet hold take the new values.
     */
    @Suppress("UNUSED_PARAMETER")
    fun editSongMetadata(song: Song, title: String, artist: String, album: String, genre: String, lyrics: String, trackNumber: Int, coverArtUpdate: CoverArtUpdate?) {
        viewModelScope.launch {
            val tags = ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, title)
                put(MediaStore.Audio.Media.ARTIST, artist)
                put(MediaStore.Audio.Media.ALBUM, album)
                put(MediaStore.Audio.Media.GENRE, genre)
                put(MediaStore.Audio.Media.TRACK, trackNumber)
            }
            withContext(Dispatchers.IO) { context.contentResolver.update(Uri.parse(song.contentUriString), tags, null, null) }
            if (lyrics != song.lyrics.orEmpty()) (context.applicationContext as PixelPlayApplication).lyricsRepository.saveLyrics(song.id, lyrics)
            librarySync.sync()
            val edited = musicRepository.getSong(song.id).first() ?: return@launch
            fun Song.edited() = if (id == song.id) edited else this
            _stablePlayerState.update { it.copy(currentSong = it.currentSong?.edited()) }
            _playerUiState.update { state -> state.copy(currentPlaybackQueue = state.currentPlaybackQueue.map { it.edited() }.toImmutableList()) }
            _selectedSongForInfo.update { it?.edited() }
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

    // ----- The library, its folders and the search -----

    /** The sort sheet shows while this is true. */
    val _isSortingSheetVisible = MutableStateFlow(false)

    /** Whether the sheet that makes a playlist from a prompt shows. */
    val _showAiPlaylistSheet = MutableStateFlow(false)

    private val _isSyncingLibrary = MutableStateFlow(false)
    val isSyncingLibrary: StateFlow<Boolean> = _isSyncingLibrary.asStateFlow()

    val songsSortOption: StateFlow<SortOption> = userPreferencesRepository.songsSortOptionFlow
        .map { SortOption.fromStorageKey(it, SortOption.SONGS) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SortOption.SONGS.first())

    private val audioFiles: StateFlow<List<Song>> = musicRepository.getAudioFiles()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val allSongs: StateFlow<ImmutableList<Song>> = combine(audioFiles, songsSortOption) { songs, option ->
        when (option) {
            SortOption.SongTitleZA -> songs.sortedByDescending { it.title.lowercase() }
            SortOption.SongArtist -> songs.sortedBy { it.artist.lowercase() }
            SortOption.SongDateAdded -> songs.sortedByDescending { it.dateAdded }
            else -> songs.sortedBy { it.title.lowercase() }
        }.toImmutableList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    val albums: StateFlow<ImmutableList<Album>> = audioFiles
        .map { musicRepository.getAllAlbumsOnce().toImmutableList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    val artists: StateFlow<ImmutableList<Artist>> = audioFiles
        .map { musicRepository.getAllArtistsOnce().toImmutableList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    val favoriteSongs: StateFlow<ImmutableList<Song>> = allSongs
        .map { songs -> songs.filter { it.isFavorite }.toImmutableList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    /** The genres the songs are tagged with; a genre's id is its name. */
    val genres: StateFlow<ImmutableList<Genre>> = audioFiles
        .map { songs ->
            songs.mapNotNull { it.genre?.takeIf(String::isNotBlank) }.distinct().sorted()
                .map { Genre(it, it, null, null, "#FF000000", null, "#FFFFFFFF") }.toImmutableList()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    /** The folder that holds every song's folder; its subfolders are the first the folders tab lists. */
    val rootFolder: StateFlow<MusicFolder?> = audioFiles
        .map(::buildFolderTree)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val currentFolderPath = MutableStateFlow<String?>(null)

    /** The folder the folders tab has opened, or null at the top. */
    val currentFolder: StateFlow<MusicFolder?> = combine(rootFolder, currentFolderPath) { root, path ->
        path?.let { root?.find(it) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val isFoldersPlaylistView: StateFlow<Boolean> = userPreferencesRepository.isFoldersPlaylistViewFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** With the tab row the library shows every tab's title; otherwise only the current one. */
    val isCompactLibraryNavigation: StateFlow<Boolean> = userPreferencesRepository.libraryNavigationModeFlow
        .map { it != UserPreferencesRepository.LIBRARY_NAVIGATION_TABS }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val userPlaylists: StateFlow<List<Playlist>> = userPreferencesRepository.userPlaylistsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _searchHistory = MutableStateFlow<ImmutableList<SearchHistoryItem>>(persistentListOf())
    val searchHistory: StateFlow<ImmutableList<SearchHistoryItem>> = _searchHistory.asStateFlow()

    init {
        viewModelScope.launch { loadSearchHistory() }
    }

    /** Album colours are not made from the art yet, so every album keeps the app's colours. */
    fun getAlbumColorSchemeFlow(albumArtUri: String?): StateFlow<ColorSchemePair?> = MutableStateFlow(null)

    fun setSongsSortOption(option: SortOption) {
        viewModelScope.launch { userPreferencesRepository.setSongsSortOption(option.storageKey) }
    }

    fun hideSortingSheet() {
        _isSortingSheetVisible.value = false
    }

    /** Reads the media store again. */
    fun refreshLibrary() {
        viewModelScope.launch {
            _isSyncingLibrary.value = true
            try {
                librarySync.sync()
            } finally {
                _isSyncingLibrary.value = false
            }
        }
    }

    /** Opens the folder at [path]; the top folder's path goes back to the top. */
    fun navigateToFolder(path: String) {
        currentFolderPath.value = path.takeIf { it != rootFolder.value?.path }
    }

    /** Goes up one folder; from a folder just below the top, back to the top. */
    fun navigateBackFolder() {
        val path = currentFolderPath.value ?: return
        val parent = File(path).parent
        currentFolderPath.value = parent?.takeIf { it != rootFolder.value?.path && rootFolder.value?.find(it) != null }
    }

    fun setFoldersPlaylistView(isPlaylistView: Boolean) {
        viewModelScope.launch { userPreferencesRepository.setFoldersPlaylistView(isPlaylistView) }
    }

    fun findFolder(path: String): MusicFolder? = rootFolder.value?.find(path)

    fun updateSearchFilter(filter: SearchFilterType) {
        _playerUiState.update { it.copy(selectedSearchFilter = filter) }
    }

    /**
     * The songs whose title, album or artist holds [query], grouped by what matched, in the order
     * of SearchFilterType; [filter] keeps one group, ALL keeps them all.
     */
    fun searchResults(query: String, filter: SearchFilterType): LinkedHashMap<SearchFilterType, List<Song>> {
        val results = LinkedHashMap<SearchFilterType, List<Song>>()
        if (query.isBlank()) return results
        val songs = allSongs.value
        fun matching(field: (Song) -> String) = songs.filter { field(it).contains(query.trim(), ignoreCase = true) }
        if (filter == SearchFilterType.ALL || filter == SearchFilterType.SONGS) results[SearchFilterType.SONGS] = matching(Song::title)
        if (filter == SearchFilterType.ALL || filter == SearchFilterType.ALBUMS) results[SearchFilterType.ALBUMS] = matching(Song::album)
        if (filter == SearchFilterType.ALL || filter == SearchFilterType.ARTISTS) results[SearchFilterType.ARTISTS] = matching(Song::artist)
        return results
    }

    /** Puts the query at the top of the search history, once. */
    fun onSearchQuerySubmitted(query: String) {
        val trimmed = query.trim()
        viewModelScope.launch {
            val kept = searchHistoryDao.getAll().filter { it.query != trimmed }
            searchHistoryDao.replaceAll(listOf(SearchHistoryEntity(query = trimmed, timestamp = System.currentTimeMillis())) + kept)
            loadSearchHistory()
        }
    }

    fun deleteSearchHistoryItem(item: SearchHistoryItem) {
        viewModelScope.launch {
            searchHistoryDao.replaceAll(searchHistoryDao.getAll().filter { it.id != item.id })
            loadSearchHistory()
        }
    }

    fun clearSearchHistory() {
        viewModelScope.launch {
            searchHistoryDao.deleteAll()
            loadSearchHistory()
        }
    }

    private suspend fun loadSearchHistory() {
        _searchHistory.value = searchHistoryDao.getAll()
            .map { SearchHistoryItem(it.id, it.query, it.timestamp) }
            .toImmutableList()
    }

    /** The songs tagged with the genre, under their artists and albums. */
    fun genreDetailState(genreId: String): Flow<GenreDetailUiState> = audioFiles.map { songs ->
        val genre = genres.value.firstOrNull { it.id == genreId } ?: Genre(genreId, genreId, null, null, "#FF000000", null, "#FFFFFFFF")
        val genreSongs = songs.filter { it.genre.equals(genreId, ignoreCase = true) }
        val grouped = genreSongs.groupBy { it.artist }.toSortedMap().flatMap { (artist, artistSongs) ->
            listOf(GroupedSongListItem.ArtistHeader(artist)) + artistSongs.groupBy { it.album }.toSortedMap().flatMap { (album, albumSongs) ->
                listOf(GroupedSongListItem.AlbumHeader(album, albumSongs.first().albumArtUriString)) +
                    albumSongs.sortedBy { it.trackNumber }.map { GroupedSongListItem.SongItem(it) }
            }
        }
        GenreDetailUiState(genre = genre, songs = genreSongs.toImmutableList(), groupedSongs = grouped)
    }

    // ----- Media routes and cast sessions -----

    private val castCategory = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
    private val mediaRouter = MediaRouter.getInstance(context)
    val sessionManager: SessionManager = CastContext.getSharedInstance(context).sessionManager

    private val _castRoutes = MutableStateFlow<List<MediaRouter.RouteInfo>>(emptyList())
    /** The routes the device offers: the phone itself, Bluetooth outputs and cast devices. */
    val castRoutes: StateFlow<List<MediaRouter.RouteInfo>> = _castRoutes.asStateFlow()

    val _selectedRoute = MutableStateFlow<MediaRouter.RouteInfo?>(null)

    private val _routeVolume = MutableStateFlow(0)
    /** The selected route's volume, in its own range up to getVolumeMax(). */
    val routeVolume: StateFlow<Int> = _routeVolume.asStateFlow()

    private val _isRemotePlaybackActive = MutableStateFlow(false)
    val isRemotePlaybackActive: StateFlow<Boolean> = _isRemotePlaybackActive.asStateFlow()

    val _isCastConnecting = MutableStateFlow(false)

    /** The cast route picked while another cast session still ran; it is taken once that session ends. */
    var pendingCastRouteId: String? = null

    private val _isWifiEnabled = MutableStateFlow(false)
    val isWifiEnabled: StateFlow<Boolean> = _isWifiEnabled.asStateFlow()

    private val _isBluetoothEnabled = MutableStateFlow(false)
    val isBluetoothEnabled: StateFlow<Boolean> = _isBluetoothEnabled.asStateFlow()

    fun isCastRoute(route: MediaRouter.RouteInfo): Boolean = route.supportsControlCategory(castCategory)

    /** Reads whether Wi-Fi and Bluetooth are on, which the cast sheet shows. */
    fun refreshLocalConnectionInfo() {
        _isWifiEnabled.value = context.getSystemService(WifiManager::class.java)?.isWifiEnabled == true
        _isBluetoothEnabled.value = context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true
    }

    private fun updateRoutes() {
        _castRoutes.value = mediaRouter.routes
        _selectedRoute.value = mediaRouter.selectedRoute
        _routeVolume.value = mediaRouter.selectedRoute.getVolume()
    }

    init {
        val selector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO)
            .addControlCategory(castCategory)
            .build()
        mediaRouter.addCallback(selector, object : MediaRouter.Callback() {
            override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) = updateRoutes()
            override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo) = updateRoutes()
            override fun onRouteVolumeChanged(router: MediaRouter, route: MediaRouter.RouteInfo) = updateRoutes()
        }, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        sessionManager.addSessionManagerListener(object : SessionManagerListener<CastSession> {
            override fun onSessionStarting(session: CastSession) {
                _isCastConnecting.value = true
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                _isCastConnecting.value = false
                _isRemotePlaybackActive.value = true
            }

            // When the user switched to another cast device, the switch goes on: the pending route
            // is selected and the sheet still shows it connecting.
            override fun onSessionEnded(session: CastSession, error: Int) {
                _isRemotePlaybackActive.value = false
                val pending = pendingCastRouteId ?: return run { _isCastConnecting.value = false }
                pendingCastRouteId = null
                mediaRouter.routes.firstOrNull { it.getId() == pending }?.select()
            }
        }, CastSession::class.java)
        updateRoutes()
    }

    private val geminiClient by lazy { GeminiClient(userPreferencesRepository) }

    /**
     * Asks the AI for songs of the library that fit [prompt] and, with [saveAsPlaylist], keeps
     * them as an AI playlist named after the prompt; otherwise they play as the queue. An answer
     * naming no library song, or a failure, is reported as a toast.
     */
    fun generateAiPlaylist(prompt: String, minLength: Int, maxLength: Int, saveAsPlaylist: Boolean) {
        viewModelScope.launch {
            runCatching {
                val library = musicRepository.getAudioFiles().first()
                val ids = geminiClient.pickSongIds(prompt, library, minLength, maxLength)
                ids.mapNotNull { id -> library.firstOrNull { it.id == id } }.distinct()
            }.onSuccess { songs ->
                if (songs.isEmpty()) return@onSuccess sendToast("No songs in your library fit \"$prompt\"")
                if (saveAsPlaylist) {
                    PlaylistPreferencesRepository(userPreferencesRepository).createPlaylist(
                        Playlist(UUID.randomUUID().toString(), prompt, songs.map { it.id }, isAiGenerated = true),
                    )
                } else {
                    playSongs(songs, songs.first(), prompt)
                }
                _showAiPlaylistSheet.value = false
            }.onFailure { sendToast(it.message ?: "AI playlist failed") }
        }
    }

    /** Replaces the daily mix with the library songs the AI picks for [prompt]. */
    fun regenerateDailyMixWithPrompt(prompt: String) {
        viewModelScope.launch {
            runCatching {
                val library = musicRepository.getAudioFiles().first()
                val ids = geminiClient.pickSongIds(prompt, library, 10, 30)
                ids.mapNotNull { id -> library.firstOrNull { it.id == id } }.distinct()
            }.onSuccess { songs ->
                if (songs.isEmpty()) return@onSuccess sendToast("No songs in your library fit \"$prompt\"")
                _dailyMixSongs.value = songs.toImmutableList()
                dailyMixManager?.saveDailyMix(songs)
            }.onFailure { sendToast(it.message ?: "Daily mix failed") }
        }
    }

    /** The AI's values for [fields] of [song] (field name to value), or the failure. */
    suspend fun generateAiMetadata(song: Song, fields: List<String>): Result<Map<String, String>> = runCatching {
        geminiClient.fillMetadata(song, fields, musicRepository.getAudioFiles().first())
    }
}

/** Gathers the songs' folders into a tree under the deepest folder they share. */
private fun buildFolderTree(songs: List<Song>): MusicFolder? {
    val byFolder = songs.groupBy { File(it.path).parent ?: "/" }
    if (byFolder.isEmpty()) return null
    val rootPath = byFolder.keys.reduce { a, b ->
        var common = a
        while (b != common && !b.startsWith(common.trimEnd('/') + "/")) common = File(common).parent ?: "/"
        common
    }
    val folders = byFolder.keys.flatMap { path ->
        generateSequence(path) { p -> File(p).parent?.takeIf { p != rootPath } }.toList()
    }.toSet()
    fun folder(path: String): MusicFolder = MusicFolder(
        path = path,
        name = File(path).name.ifEmpty { path },
        songs = byFolder[path].orEmpty().sortedBy { it.title.lowercase() }.toImmutableList(),
        subFolders = folders.filter { it != path && File(it).parent == path }.sorted().map(::folder).toImmutableList(),
    )
    return folder(rootPath)
}

private fun MusicFolder.find(path: String): MusicFolder? =
    if (this.path == path) this else subFolders.firstNotNullOfOrNull { it.find(path) }
