/*
 * Shows the daily mix in a LazyColumn whose header, play and shuffle buttons and song rows
 * DailyMixListOrDragStart builds from the state held here. Song rows set selectedSongForInfo and
 * showSongInfoSheet, which opens the song panel below the list. That panel loads the song's
 * artists into associatedArtists, which Go to artist and the artist picker then read. The header
 * reads the same listState as the list, so it shifts and fades as the list scrolls.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.repository.MusicRepository
import com.torneno.pixelplay.presentation.components.SongInfoBottomSheet
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The daily mix: its header, play and shuffle buttons and songs, with a song's sheet. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DailyMixScreen(playerViewModel: PlayerViewModel, musicRepository: MusicRepository, onBack: () -> Unit) {
    // Keyed on the view model, so the mix loads when the screen enters composition and again only
    // if a different view model is passed.
    LaunchedEffect(playerViewModel) { playerViewModel.loadDailyMix() }
    val listState = rememberLazyListState()
    val dailyMixSongs = playerViewModel.dailyMixSongs.collectAsState()
    val isShuffleEnabled = remember { mutableStateOf(false) }
    val stablePlayerState = playerViewModel.stablePlayerState.collectAsState()
    // The mapped flows are remembered per view model because collectAsState restarts collection
    // whenever it gets a new flow instance, and an unremembered map would make one on every
    // recomposition.
    val currentSongId = remember(playerViewModel) { playerViewModel.stablePlayerState.map { it.currentSong?.id } }.collectAsState(null)
    val isPlaying = remember(playerViewModel) { playerViewModel.stablePlayerState.map { it.isPlaying } }.collectAsState(false)
    val selectedSongForInfo = remember { mutableStateOf<Song?>(null) }
    // Typed Any? but written only with booleans here; the sheet check compares with == true, and
    // the close action casts it to MutableState<Boolean>.
    val showSongInfoSheet = remember { mutableStateOf<Any?>(false) }
    val associatedArtists = remember { mutableStateOf<List<Artist>>(emptyList()) }
    val showArtistPickerSheet = remember { mutableStateOf(false) }
    val showAiPromptDialog = remember { mutableStateOf(false) }

    Column {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
        TextButton(onClick = { showAiPromptDialog.value = true }) { Text("Regenerate with AI") }
        LazyColumn(state = listState) {
            // Variant 0 builds the header, the buttons and one row per song; its casts read these
            // arguments by position, so their order must stay as it is.
            DailyMixListOrDragStart(
                listState, playerViewModel, dailyMixSongs, isShuffleEnabled, stablePlayerState, currentSongId,
                isPlaying, selectedSongForInfo, showSongInfoSheet, 0,
            )(this)
        }
        val song = selectedSongForInfo.value
        if (showSongInfoSheet.value == true && song != null) {
            // Reruns for each newly selected song and keeps the library artists whose id appears
            // in song.artists: with ids 3 and 7 on the song and 1, 3, 7, 9 in the library, two
            // remain, so Go to artist opens the picker.
            LaunchedEffect(song) {
                associatedArtists.value = musicRepository.getAllArtistsOnce().filter { artist -> song.artists.any { it.id == artist.id } }
            }
            SongInfoBottomSheet(song, false, playerViewModel, showSongInfoSheet)
            val closeSheet = showSongInfoSheet as MutableState<Boolean>
            // Variant 0 plays the song with the current mix as its queue, then sets the sheet flag
            // false, so the sheet closes after playback is requested.
            Button(onClick = DailyMixSongAction(playerViewModel, song, dailyMixSongs as MutableState<*>, closeSheet, 0)) {
                Text("Play from Daily Mix")
            }
            Button(onClick = DailyMixSongAction(playerViewModel, song, associatedArtists, showArtistPickerSheet, 1)) {
                Text("Go to artist")
            }
            Button(onClick = { SongAction(playerViewModel, song, 4)(); closeSheet.value = false }) {
                Text("Remove from Daily Mix")
            }
            // The AI fills the song's missing metadata; its values show under the button.
            val aiScope = rememberCoroutineScope()
            // Keyed on the song, so choosing another song drops the earlier result; null means
            // nothing has been requested yet.
            val aiMetadata = remember(song) { mutableStateOf<Result<Any?>?>(null) }
            // Only empty fields are requested: a null genre with album "X" sends ["genre"], and
            // with both filled the empty list is still sent.
            Button(onClick = {
                val fields = listOf("genre", "album").filter { if (it == "genre") song.genre.isNullOrBlank() else song.album.isBlank() }
                aiScope.launch { aiMetadata.value = GenerateAiMetadataAction(song, playerViewModel)(fields) }
            }) { Text("Fill metadata with AI") }
            // A success value must be a Map, or the cast throws while composing.
            aiMetadata.value?.let { result ->
                result.onSuccess { values -> (values as Map<*, *>).forEach { (field, value) -> Text("$field: $value") } }
                result.onFailure { Text("AI metadata failed: ${it.message}") }
            }
        }
        if (showArtistPickerSheet.value) {
            DailyMixButtonsOrArtistPicker(1, associatedArtists, showArtistPickerSheet, playerViewModel)(Unit)
        }
        if (showAiPromptDialog.value) {
            DailyMixPromptDialog(PlayerViewModelCallbacks(showAiPromptDialog, playerViewModel, 2)) { showAiPromptDialog.value = false }
        }
    }
}

/** The dialog that remakes the daily mix from a prompt, which [onGenerate] takes. */
@Composable
fun DailyMixPromptDialog(onGenerate: (String) -> Any?, onDismiss: () -> Unit) {
    // The dialog is composed only while its flag is true, so the prompt is forgotten on close and
    // reopening starts empty.
    val prompt = remember { mutableStateOf("") }
    Column {
        Text("Daily Mix from a prompt")
        OutlinedTextField(prompt.value, { prompt.value = it }, label = "Prompt")
        Row {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            // Blank prompts do nothing; others are trimmed, so "  lo-fi  " is sent as "lo-fi".
            Button(onClick = { if (prompt.value.isNotBlank()) onGenerate(prompt.value.trim()) }) { Text("Generate") }
        }
    }
}

/**
 * The mix's covers, title, size and length, moving at half the scroll speed and fading as the list
 * scrolls.
 */
@Composable
fun DailyMixHeader(songs: ImmutableList<Song>, listState: LazyListState, playerViewModel: PlayerViewModel) {
    // The scroll values are read inside the graphicsLayer block, so scrolling updates the shift
    // and alpha without recomposing the header's content.
    Column(
        Modifier.graphicsLayer {
            translationY = DailyMixScrollValue(listState, 0)() as Float
            alpha = DailyMixScrollValue(listState, 6)() as Float
        }
    ) {
        ExamplesCardContent(1, songs)()
        Text("Daily Mix")
        ExamplesCardContent(2, songs)()
    }
}

/** One song row: its title and artist, whether it plays, and its options button. */
@Composable
fun EnhancedSongListItem(
    modifier: Modifier,
    song: Song,
    isPlaying: Boolean,
    isCurrentSong: Boolean,
    onMoreOptionsClick: (Song) -> Unit,
    onClick: () -> Unit,
) {
    // The whole row plays the song; the options button takes its own taps, so they open the sheet
    // instead of starting playback.
    Row(modifier.clickable(onClick = onClick)) {
        if (isCurrentSong) Icon(Icons.Rounded.PlayArrow, contentDescription = if (isPlaying) "Playing" else "Paused")
        Text(song.title)
        Text(song.artist)
        IconButton(onClick = { onMoreOptionsClick(song) }) {
            Icon(Icons.Rounded.MoreVert, contentDescription = "More options for ${song.title}")
        }
    }
}
