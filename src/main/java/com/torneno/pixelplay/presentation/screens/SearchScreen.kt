/*
 * Builds the search screen from the PlayerViewModel's flows and four pieces of local state: the
 * query text, an expanded flag, the song chosen for the info sheet, and whether that sheet shows.
 * Editing the text changes only local state. A query reaches the view model when the search button
 * or a history row runs SearchScreenAction classId 2. A blank query shows the history and the
 * genre grid; any other query shows results grouped by filter type. The song callback given to the
 * results runs classId 0, which fills the selected song and raises the sheet flag read at the end
 * of SearchScreen.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.torneno.pixelplay.data.model.Genre
import com.torneno.pixelplay.data.model.SearchFilterType
import com.torneno.pixelplay.data.model.SearchHistoryItem
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.components.SongInfoBottomSheet
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/**
 * Search: a query that is submitted into the search history, filter chips, and the results
 * grouped by what matched. With no query it shows the history and the genres to browse.
 */
@Composable
fun SearchScreen(navController: NavHostController, playerViewModel: PlayerViewModel) {
    // Typed as Any? because SearchScreenAction takes MutableState<Any?>; every write shown here
    // stores a String, which the cast below depends on.
    val query = remember { mutableStateOf<Any?>("") }
    // Set true on each edit and set false by SearchScreenAction classId 2 after a submit.
    val expanded = remember { mutableStateOf<Any?>(false) }
    // Written by SearchScreenAction classId 0 together with showSongSheet, and read back as Song?
    // when deciding whether to show the sheet.
    val selectedSong = remember { mutableStateOf<Any?>(null) }
    val showSongSheet = remember { mutableStateOf<Any?>(false) }
    val uiState by playerViewModel.playerUiState.collectAsState()
    val history by playerViewModel.searchHistory.collectAsState()
    val genres by playerViewModel.genres.collectAsState()
    val allSongs by playerViewModel.allSongs.collectAsState()
    // Any non-String value in query would make this cast throw on recomposition.
    val text = query.value as String

    Column {
        Row {
            // Typing never submits; it only stores the text and sets expanded, so history entries
            // come only from explicit submits.
            OutlinedTextField(value = text, onValueChange = { query.value = it; expanded.value = true }, label = "Search")
            // classId 2 reads the query from state rather than from its argument, skips blank
            // queries, and always sets expanded to false.
            IconButton(onClick = { SearchScreenAction(2, query, expanded, playerViewModel)(text) }) {
                Icon(Icons.Rounded.Search, contentDescription = "Submit search")
            }
            // The clear button checks isNotEmpty while the body below checks isBlank, so a query
            // of spaces shows both the clear button and the history.
            if (text.isNotEmpty()) {
                IconButton(onClick = { MutableStateAction(query, 14)() }) {
                    Icon(Icons.Rounded.Close, contentDescription = "Clear search")
                }
            }
        }
        Row {
            // One chip per filter type, in the enum's declaration order; only the chip equal to
            // uiState.selectedSearchFilter is drawn selected.
            SearchFilterType.entries.forEach { type ->
                FilterChip(selected = uiState.selectedSearchFilter == type, onClick = { playerViewModel.updateSearchFilter(type) }, label = { Text(type.displayName()) })
            }
        }
        if (text.isBlank()) {
            if (history.isNotEmpty()) {
                Row {
                    Text("Recent searches")
                    TextButton(onClick = { SettingsActionLambda(playerViewModel, 6)() }) { Text("Clear all") }
                }
                // query.value is written before the action runs because classId 2 submits what is
                // in query, not the item passed to it.
                history.forEach { item ->
                    SearchHistoryListItem(
                        item,
                        onSearch = { query.value = it.query; SearchScreenAction(2, query, expanded, playerViewModel)(it.query) },
                        onDelete = { playerViewModel.deleteSearchHistoryItem(it) },
                    )
                }
            }
            Text("Browse genres")
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                val content = LibraryArtistsTabLambda(genres, { DetailNavigationAction(navController, 0)(it) }, 1)
                content(this)
            }
        } else {
            // Results are recomputed from the text and the selected filter on every recomposition;
            // with an empty library nothing at all appears below the chips.
            if (allSongs.isNotEmpty()) SearchResultsList(playerViewModel.searchResults(text, uiState.selectedSearchFilter), playerViewModel, selectedSong, showSongSheet, text, navController)
        }
    }
    val song = selectedSong.value as Song?
    if (showSongSheet.value == true && song != null) {
        // The second argument is true when a song with the same id is already in the current
        // playback queue.
        SongInfoBottomSheet(song, uiState.currentPlaybackQueue.any { it.id == song.id }, playerViewModel, showSongSheet, navController)
    }
}

/**
 * Lowercases the whole constant name and then capitalises its first letter, so a constant named
 * SONGS becomes "Songs".
 */
internal fun SearchFilterType.displayName(): String = name.lowercase().replaceFirstChar(Char::uppercase)

/** A header per group that has songs, then its songs; a tap plays the song within its group. */
@Composable
fun SearchResultsList(
    results: LinkedHashMap<SearchFilterType, List<Song>>,
    playerViewModel: PlayerViewModel,
    selectedSong: MutableState<Any?>,
    showSongSheet: MutableState<Any?>,
    query: String,
    navController: NavHostController,
) {
    // all() is also true for an empty map, so a map with no groups shows "No results" too.
    if (results.values.all { it.isEmpty() }) {
        Text("No results")
        return
    }
    LazyColumn {
        // Groups come out in the LinkedHashMap's insertion order. The song callback runs classId
        // 0, which stores the song, selects it for info and turns on the sheet flag.
        SearchResultsOrDevicesContent(results.keys.toList(), results, playerViewModel, {}, false, query, { song: Song -> SearchScreenAction(0, selectedSong, showSongSheet, playerViewModel)(song) }, navController, showSongSheet)(this)
    }
}

/** A past search: a tap searches it again; the cross removes it from the history. */
@Composable
fun SearchHistoryListItem(item: SearchHistoryItem, onSearch: (SearchHistoryItem) -> Unit, onDelete: (SearchHistoryItem) -> Unit) {
    Row {
        // Only the inner row takes the search tap, so pressing the remove button does not also
        // search the entry again.
        Row(Modifier.clickable { onSearch(item) }) {
            Icon(Icons.Rounded.History, contentDescription = null)
            Text(item.query)
        }
        IconButton(onClick = { onDelete(item) }) { Icon(Icons.Rounded.Close, contentDescription = "Remove ${item.query}") }
    }
}

/** A genre card. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GenreGridItem(genre: Genre, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier.clickable(onClick = onClick)) { Text(genre.name) }
}
