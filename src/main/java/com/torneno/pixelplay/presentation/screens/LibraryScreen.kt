/*
 * Builds the music library screen. A top bar, an optional row of tab buttons and an action row sit
 * above a HorizontalPager with one page per LibraryTabId, and each page collects its own
 * StateFlows from PlayerViewModel. LibraryScreen owns the screen-wide MutableStates (dialog and
 * sheet flags, the folder sort, the song picked for the playlist sheet) and passes them down as
 * callbacks. The sort sheet writes either that local folder sort or the view model's song sort,
 * depending on the current tab. The remaining functions build the rows and cards these tabs use.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostContent
import com.torneno.pixelplay.data.model.Album
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.LibraryTabId
import com.torneno.pixelplay.data.model.MusicFolder
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.model.SortOption
import com.torneno.pixelplay.presentation.components.AiPlaylistSheet
import com.torneno.pixelplay.presentation.components.PlaylistBottomSheet
import com.torneno.pixelplay.presentation.components.SongInfoBottomSheet
import com.torneno.pixelplay.presentation.components.subcomps.LibraryActionRow
import com.torneno.pixelplay.presentation.components.subcomps.rememberM3uImporter
import com.torneno.pixelplay.presentation.viewmodel.ColorSchemePair
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File

/** The radius of the mini player's corners, which list ends take up. */
val PlayerSheetCollapsedCornerRadius: Dp = 32.dp

/** Room below a list's last row, past the mini player. */
val ListExtraBottomGap: Dp = 30.dp

/**
 * The library: a pager of tabs under a top bar whose title opens the tab switcher sheet, with
 * the sort sheet and the song sheet over it.
 */
@Composable
fun LibraryScreen(navController: NavHostController, playerViewModel: PlayerViewModel, playlistViewModel: PlaylistViewModel) {
    // Tabs follow enum declaration order, and a pager page index is an index into this list, so
    // reordering LibraryTabId also reorders the pages and the indexes the switcher sheet sends.
    val tabs = LibraryTabId.entries
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()
    val showTabSwitcherSheet = remember { mutableStateOf(false) }
    // Typed Any? and seeded with false. The check below compares it with == true, so only the
    // exact Boolean true opens the song sheet.
    val showSongSheet = remember { mutableStateOf<Any?>(false) }
    // Lives only in this composition, not in the view model, so the folder order goes back to
    // FolderNameAZ whenever LibraryScreen leaves composition.
    val folderSortOption = remember { mutableStateOf<SortOption>(SortOption.FolderNameAZ) }
    val isCompactNavigation by playerViewModel.isCompactLibraryNavigation.collectAsState()
    val isSortingSheetVisible by playerViewModel._isSortingSheetVisible.collectAsState()
    val songsSortOption by playerViewModel.songsSortOption.collectAsState()
    val songForInfo by playerViewModel.selectedSongForInfo.collectAsState()
    val playerUiState by playerViewModel.playerUiState.collectAsState()
    // Recomputed on every recomposition from the pager's current page. It decides which actions
    // the action row gets and which sort sheet opens.
    val currentTab = tabs[pagerState.currentPage]
    val showCreatePlaylistDialog = remember { mutableStateOf(false) }
    val showSelectionDialog = remember { mutableStateOf(false) }
    val playlistSheetSong = remember { mutableStateOf<Song?>(null) }
    val allSongs by playerViewModel.allSongs.collectAsState()
    // The importer gets the full song list, and it creates each imported playlist through
    // playlistViewModel.createPlaylist with a name and song ids.
    val importM3u = rememberM3uImporter(allSongs) { name, songIds -> playlistViewModel.createPlaylist(name, songIds) }
    // While this flag is on, the dialog is drawn in place of the whole library and the function
    // returns early. pagerState and the flags above were already remembered, so the chosen page
    // survives. State remembered inside the tabs, such as list scroll positions, leaves
    // composition and is created again afterwards.
    if (showCreatePlaylistDialog.value) {
        // On save, CreatePlaylistAction runs first and DialogFlagAction with 1 runs only
        // afterwards, on the same flag that dismissing acts on with 0.
        CreatePlaylistScreen(allSongs, DialogFlagAction(showCreatePlaylistDialog, 0), { name, imageUri, color, icon, songIds, scale, panX, panY, shape, d1, d2, d3, d4 ->
            CreatePlaylistAction(playlistViewModel)(name, imageUri, color, icon, songIds, scale, panX, panY, shape, d1, d2, d3, d4)
            DialogFlagAction(showCreatePlaylistDialog, 1)()
        })
        return
    }
    // Checked after the create dialog, so if both flags are on, the create dialog wins.
    if (showSelectionDialog.value) {
        PlaylistFromSelectionDialog(allSongs, playlistViewModel, DialogFlagAction(showSelectionDialog, 3))
        return
    }
    // Opens the song sheet for a row's song.
    val onMoreOptionsClick: (Song) -> Unit = { song -> PlayerViewModelCallbacks(showSongSheet, playerViewModel, 0)(song) }

    Column {
        LibraryScreenTopBarContent(
            gradientColors = persistentListOf(MaterialTheme.colorScheme.primaryContainer),
            isCompactNavigation = isCompactNavigation,
            currentTabTitle = currentTab.displayTitle(),
            currentTab = currentTab,
            pagerState = pagerState,
            showTabSwitcherSheet = showTabSwitcherSheet,
            navController = navController,
        )
        // Tab buttons appear only when compact navigation is off. The index from forEachIndexed is
        // the pager page, because both come from tabs.
        if (!isCompactNavigation) {
            Row {
                tabs.forEachIndexed { index, tab ->
                    TextButton(onClick = LibraryScreenPageScrollAction(scope, pagerState, index)) { Text(tab.displayTitle()) }
                }
            }
        }
        // takeIf passes null on other tabs. The sort action goes only to the Songs and Folders
        // tabs, and the m3u import only to Playlists.
        LibraryActionRow(
            onSortClick = { SettingsActionLambda(playerViewModel, 5)(); Unit }.takeIf { currentTab == LibraryTabId.SONGS || currentTab == LibraryTabId.FOLDERS },
            onImportM3uClick = importM3u.takeIf { currentTab == LibraryTabId.PLAYLISTS },
        )
        // Used as a statement over an enum subject, this when must cover every LibraryTabId entry,
        // so adding a tab needs a branch here.
        HorizontalPager(state = pagerState) { page ->
            when (tabs[page]) {
                LibraryTabId.SONGS -> LibrarySongsTab(playerViewModel, onMoreOptionsClick)
                LibraryTabId.ALBUMS -> LibraryAlbumsTab(navController, playerViewModel)
                LibraryTabId.ARTISTS -> LibraryArtistsTab(navController, playerViewModel)
                // The two callbacks act on the same flags that the early returns above check.
                LibraryTabId.PLAYLISTS -> LibraryPlaylistsTab(
                    navController, playerViewModel, DialogFlagAction(showCreatePlaylistDialog, 2), DialogFlagAction(showSelectionDialog, 2),
                )
                // The folder sort is passed by value, so changing it recomposes this tab with the
                // new order.
                LibraryTabId.FOLDERS -> LibraryFoldersTab(navController, playerViewModel, folderSortOption.value, onMoreOptionsClick)
                // songsSortOption keys the liked tab's scroll-to-top effect, so a new song order
                // sends that list back to its start.
                LibraryTabId.LIKED -> LibraryFavoritesTab(playerViewModel, songsSortOption, onMoreOptionsClick)
            }
        }
    }
    // The sheet gets enum names, not display titles. A pick launches the page scroll and closes
    // the sheet in the same click, without waiting for the scroll to finish.
    if (showTabSwitcherSheet.value) {
        LibraryTabSwitcherSheet(tabs.map { it.name }, pagerState.currentPage) { index ->
            scope.launch { LibraryScreenPageScroll(pagerState, index)() }
            showTabSwitcherSheet.value = false
        }
    }
    // The title, the options and the selected value all come from the same isFolders branch. A
    // folders sheet therefore edits the local folderSortOption, and a songs sheet edits the view
    // model's option. Both dismiss and select then run SettingsActionLambda with 4.
    if (isSortingSheetVisible) {
        val isFolders = currentTab == LibraryTabId.FOLDERS
        LibrarySortBottomSheet(
            title = if (isFolders) "Sort folders" else "Sort songs",
            options = if (isFolders) SortOption.FOLDERS else SortOption.SONGS,
            selectedOption = if (isFolders) folderSortOption.value else songsSortOption,
            onDismiss = { SettingsActionLambda(playerViewModel, 4)() },
            onOptionSelected = { option ->
                if (isFolders) folderSortOption.value = option else playerViewModel.setSongsSortOption(option)
                SettingsActionLambda(playerViewModel, 4)()
            },
        )
    }
    // Copied into a local val so the null check below smart-casts the delegated value.
    val infoSong = songForInfo
    if (showSongSheet.value == true && infoSong != null) {
        // The second argument tells whether the song is in the current playback queue, compared by
        // id. playlistSheetSong is passed along, so the sheet can set the song for the playlist
        // sheet below.
        SongInfoBottomSheet(infoSong, playerUiState.currentPlaybackQueue.any { it.id == infoSong.id }, playerViewModel, showSongSheet, navController, playlistSheetSong)
    }
    val showAiPlaylistSheet by playerViewModel._showAiPlaylistSheet.collectAsState()
    // Closing writes false straight into the view model's _showAiPlaylistSheet.
    if (showAiPlaylistSheet) {
        AiPlaylistSheet(GenerateAiPlaylistAction(playerViewModel, 0)::invoke) { playerViewModel._showAiPlaylistSheet.value = false }
    }
    // The playlist sheet shows while a song is set, and dismissing clears it. The playlists are
    // collected only while this block is composed.
    playlistSheetSong.value?.let { song ->
        val playlists by playlistViewModel.playlists.collectAsState()
        PlaylistBottomSheet(song, playlists, playlistViewModel) { playlistSheetSong.value = null }
    }
}

/** The library's title; a tap opens the tab switcher sheet. The compact form names the current tab. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LibraryScreenTopBarTitleContent(
    isCompactNavigation: Boolean,
    currentTabTitle: String,
    currentTab: LibraryTabId,
    pagerState: PagerState,
    showTabSwitcherSheet: MutableState<Boolean>,
) {
    // A tap anywhere on the title row opens the switcher sheet. The compact form also shows the
    // current tab's title.
    Row(Modifier.clickable { showTabSwitcherSheet.value = true }) {
        Text("Library")
        if (isCompactNavigation) Text(currentTabTitle)
    }
}

/** A sheet with one card per tab; picking one goes to it. */
@Composable
fun LibraryTabSwitcherSheet(tabIds: List<String>, currentIndex: Int, onTabSelected: (Int) -> Unit) {
    // Three fixed columns. Each item is keyed by its tab id string, so ids must be unique, which
    // enum names are. Each item gets the full list and its own index.
    LazyVerticalGrid(columns = GridCells.Fixed(3)) {
        tabIds.indices.forEach { index ->
            item(key = tabIds[index]) { LibraryTabSwitcherSheetItem(tabIds, currentIndex, onTabSelected, index) }
        }
    }
}

/** One card of the tab switcher sheet. */
@Composable
fun LibraryTabGridItem(tabId: LibraryTabId, isSelected: Boolean, onClick: () -> Unit) {
    // A selected card uses primary for both its icon container and its text. Otherwise it uses
    // secondaryContainer and onSurface.
    val colors = MaterialTheme.colorScheme
    Box(Modifier.clickable(onClick = onClick)) {
        LibraryTabGridItemContent(
            iconContainer = if (isSelected) colors.primary else colors.secondaryContainer,
            tabId = tabId,
            isSelected = isSelected,
            textColor = if (isSelected) colors.primary else colors.onSurface,
        )
    }
}

/** The orders a list can take; the chosen one is marked. */
@Composable
fun LibrarySortBottomSheet(
    title: String,
    options: List<SortOption>,
    selectedOption: SortOption,
    onDismiss: () -> Unit,
    onOptionSelected: (SortOption) -> Unit,
) {
    Column {
        Row {
            Text(title)
            TextButton(onClick = onDismiss) { Text("Close") }
        }
        // The radio has a null onClick, so a tap is handled by the row's clickable. The mark
        // follows equality with selectedOption.
        options.forEach { option ->
            Row(Modifier.clickable { onOptionSelected(option) }) {
                RadioButton(selected = option == selectedOption, onClick = null)
                Text(option.displayName)
            }
        }
    }
}

@Composable
private fun LibrarySongsTab(playerViewModel: PlayerViewModel, onMoreOptionsClick: (Song) -> Unit) {
    val songs by playerViewModel.allSongs.collectAsState()
    val stablePlayerState by playerViewModel.stablePlayerState.collectAsState()
    val isRefreshing by playerViewModel.isSyncingLibrary.collectAsState()
    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // Remembered once, so one loader, built from the context of the first composition, serves
    // every prefetch.
    val imageLoader = remember { ImageLoader(context) }
    // Loads the art of the songs from the top row on ahead of their rows.
    LaunchedEffect(songs) { LibrarySongsTabPrefetch(listState, songs, context, imageLoader).prefetch() }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { playerViewModel.refreshLibrary() },
        state = pullToRefreshState,
        indicator = { LibrarySongsTabPullToRefreshContent(pullToRefreshState, isRefreshing)(this) },
    ) {
        LazyColumn(state = listState) {
            // Keys are song ids, and a LazyColumn throws on duplicate keys, so ids in the list
            // must be unique. A tap plays the whole list from that song, with "Library" as the
            // source name.
            items(songs, key = { it.id }) { song ->
                SwipeableSongItem(
                    song = song,
                    isPlaying = stablePlayerState.currentSong?.id == song.id,
                    onClick = { playerViewModel.playSongs(songs, song, "Library") },
                    onMoreOptionsClick = { LibrarySongMoreOptionsClick(onMoreOptionsClick, song, 0)(song) },
                )
            }
        }
    }
}

@Composable
private fun LibraryAlbumsTab(navController: NavHostController, playerViewModel: PlayerViewModel) {
    val albums by playerViewModel.albums.collectAsState()
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
        // The grid content is a scope lambda applied to the grid's own scope. A tap navigates with
        // the album's id through DetailNavigationAction with 2.
        val content = LibraryAlbumsGridContent(albums, playerViewModel, false) { album -> DetailNavigationAction(navController, 2)(album.id) }
        content(this)
    }
}

@Composable
private fun LibraryArtistsTab(navController: NavHostController, playerViewModel: PlayerViewModel) {
    val artists by playerViewModel.artists.collectAsState()
    LazyColumn {
        // The item callback is untyped, so the artist is cast to Artist before its id is used for
        // navigation.
        val content = LibraryArtistsTabLambda(artists, { artist -> DetailNavigationAction(navController, 3)((artist as Artist).id) }, 0)
        content(this)
    }
}

@Composable
private fun LibraryPlaylistsTab(
    navController: NavHostController,
    playerViewModel: PlayerViewModel,
    onRequestCreatePlaylist: () -> Unit,
    onRequestCreateFromSelection: () -> Unit,
) {
    val playlists by playerViewModel.userPlaylists.collectAsState()
    Row {
        Button(onClick = onRequestCreatePlaylist) { Text("New playlist") }
        Button(onClick = onRequestCreateFromSelection) { Text("New playlist from songs") }
        Button(onClick = { SettingsActionLambda(playerViewModel, 1)() }) { Text("AI playlist") }
    }
    // A composable lambda object is invoked directly with the current composer and a changed value
    // of 0, over the userPlaylists list.
    Box { LibrarySongsTabLambda(0f, navController, playerViewModel, playlists, 1)(this, currentComposer, 0) }
}

/** The user's playlists; each opens its page. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PlaylistItems(bottomBarHeight: Dp, navController: NavHostController, playerViewModel: PlayerViewModel, playlists: List<Playlist>) {
    LazyColumn {
        items(playlists, key = { it.id }) { playlist ->
            Row(Modifier.clickable { navController.navigate("playlist_detail/" + playlist.id) }) { Text(playlist.name) }
        }
    }
}

/**
 * The folders at the top or inside the opened folder, and the opened folder's songs, in the
 * chosen order; each folder opens, or opens as a playlist.
 */
@Composable
private fun LibraryFoldersTab(
    navController: NavHostController,
    playerViewModel: PlayerViewModel,
    sortOption: SortOption,
    onMoreOptionsClick: (Song) -> Unit,
) {
    val rootFolder by playerViewModel.rootFolder.collectAsState()
    val currentFolder by playerViewModel.currentFolder.collectAsState()
    val stablePlayerState by playerViewModel.stablePlayerState.collectAsState()
    val showPlaylistCards by playerViewModel.isFoldersPlaylistView.collectAsState()
    val isRefreshing by playerViewModel.isSyncingLibrary.collectAsState()
    // The opened folder wins and the root is the fallback. With both null, the folder and song
    // lists are empty.
    val shown = currentFolder ?: rootFolder
    // Only FolderNameZA reverses the order; every other option, including song options, takes the
    // ascending helper. Folders and songs always follow the same option.
    val folders = shown?.subFolders.orEmpty().let {
        if (sortOption == SortOption.FolderNameZA) it.sortedByLowercaseNameDescending() else it.sortedByLowercaseName()
    }
    val songs = shown?.songs.orEmpty().let {
        if (sortOption == SortOption.FolderNameZA) it.sortedByLowercaseTitleDescending() else it.sortedByLowercaseTitle()
    }
    val listState = rememberLazyListState()
    Column {
        Row {
            val folder = currentFolder
            val root = rootFolder
            // The back button and the path row appear only inside a folder while a root is known.
            if (folder != null && root != null) {
                IconButton(onClick = { SettingsActionLambda(playerViewModel, 2)() }) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Go up")
                }
                // The folders from the top one down to the opened one.
                val path = generateSequence(File(folder.path)) { it.parentFile?.takeIf { _ -> it.path != root.path } }.toList().reversed()
                // Not remembered: a new state holding this path is created on every recomposition.
                val pathState = mutableStateOf(path)
                LazyRow {
                    items(path.size) { index ->
                        NavHostContent(File(root.path), root.name, pathState, { playerViewModel.navigateToFolder(root.path) }, { playerViewModel.navigateToFolder(it.path) })(this, index)
                    }
                }
            }
            TextButton(onClick = { playerViewModel.setFoldersPlaylistView(!showPlaylistCards) }) {
                Text(if (showPlaylistCards) "Show as folders" else "Show as playlists")
            }
        }
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = { playerViewModel.refreshLibrary() }) {
            LibraryFoldersTabRefreshContent(
                listState = listState,
                itemsToShow = folders.toImmutableList(),
                songsToShow = songs.toImmutableList(),
                showPlaylistCards = showPlaylistCards,
                stablePlayerState = stablePlayerState,
                bottomBarHeight = 0.dp,
                onFolderClick = { playerViewModel.navigateToFolder(it.path) },
                onFolderAsPlaylistClick = { DetailNavigationAction(navController, 4)(it) },
                onPlaySong = { song, list -> playerViewModel.playSongs(list ?: listOf(song), song, shown?.name ?: "Folders") },
                onMoreOptionsClick = onMoreOptionsClick,
            )
        }
    }
}

/** The rows of the folders tab: the folders, as folders or as playlist cards, then the songs. */
fun LazyListScope.folderTabsContent(
    items: ImmutableList<MusicFolder>,
    songs: ImmutableList<Song>,
    showAsPlaylistCards: Boolean,
    stablePlayerState: StablePlayerState,
    onFolderClick: (MusicFolder) -> Unit,
    onFolderAsPlaylistClick: (MusicFolder) -> Unit,
    onMoreOptionsClick: (Song) -> Unit,
    onPlaySong: (Song, List<Song>?) -> Unit,
) {
    // Folder rows come before song rows in the same list. As cards, the whole row opens the folder
    // as a playlist. As folders, the row opens the folder and the icon button opens it as a
    // playlist.
    items(items, key = { it.path }) { folder ->
        if (showAsPlaylistCards) {
            Row(Modifier.clickable { onFolderAsPlaylistClick(folder) }) {
                Text(folder.name)
                Text("${folder.totalSongCount} songs")
            }
        } else {
            Row {
                Row(Modifier.clickable { onFolderClick(folder) }) {
                    Text(folder.name)
                    Text("${folder.totalSongCount} songs")
                }
                IconButton(onClick = { onFolderAsPlaylistClick(folder) }) {
                    Icon(Icons.Rounded.PlayArrow, contentDescription = "Open ${folder.name} as playlist")
                }
            }
        }
    }
    items(songs, key = { it.id }) { song ->
        SwipeableSongItem(
            song = song,
            isPlaying = stablePlayerState.currentSong?.id == song.id,
            onClick = { onPlaySong(song, songs) },
            onMoreOptionsClick = { LibrarySongMoreOptionsClick(onMoreOptionsClick, song, 2)(song) },
        )
    }
}

/** The liked songs, back at the top whenever their order changes. */
@Composable
private fun LibraryFavoritesTab(playerViewModel: PlayerViewModel, sortOption: SortOption, onMoreOptionsClick: (Song) -> Unit) {
    val favorites by playerViewModel.favoriteSongs.collectAsState()
    val stablePlayerState by playerViewModel.stablePlayerState.collectAsState()
    val listState = rememberLazyListState()
    // Keyed only by sortOption: adding or removing a favorite does not scroll, but a sort change
    // does, using the list captured when the effect starts.
    LaunchedEffect(sortOption) { scrollFavoritesToTop(favorites, listState) }
    LazyColumn(state = listState) {
        @Suppress("UNCHECKED_CAST")
        items(favorites, key = TransitionSpecAction(29) as (Song) -> Any) { song ->
            SwipeableSongItem(
                song = song,
                isPlaying = stablePlayerState.currentSong?.id == song.id,
                onClick = { playerViewModel.playSongs(favorites, song, "Liked Songs") },
                onMoreOptionsClick = { LibrarySongMoreOptionsClick(onMoreOptionsClick, song, 1)(song) },
            )
        }
    }
}

/** A song row: a tap plays it, the menu opens its sheet; the song that plays is marked. */
@Composable
fun SwipeableSongItem(song: Song, isPlaying: Boolean, onClick: () -> Unit = {}, onMoreOptionsClick: () -> Unit = {}) {
    // The whole left part plays the song, the play icon shows only for the song now playing, and
    // the menu button is separate.
    Row {
        Row(Modifier.clickable(onClick = onClick)) {
            Text(song.title)
            Text(song.artist)
        }
        if (isPlaying) Icon(Icons.Rounded.PlayArrow, contentDescription = "Now playing")
        IconButton(onClick = onMoreOptionsClick) { Icon(Icons.Rounded.MoreVert, contentDescription = "More options") }
    }
}

/** An album card; while the albums load it shows a placeholder. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AlbumGridItemRedesigned(album: Album, albumColorSchemeFlow: StateFlow<ColorSchemePair?>, onClick: () -> Unit, isLoading: Boolean) {
    // While loading, only the placeholder is drawn and no click handler is attached.
    if (isLoading) {
        Text("…")
        return
    }
    Column(Modifier.clickable(onClick = onClick)) {
        Text(album.title)
        Text(album.artist)
    }
}

/** An artist row. */
@Composable
fun ArtistSettingsItem(artist: Artist, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick)) {
        Text(artist.name)
        Text("${artist.songCount} songs")
    }
}
