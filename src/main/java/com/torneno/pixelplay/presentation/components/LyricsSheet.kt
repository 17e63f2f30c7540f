/*
 * Turns stored lyrics text into synced and plain lines, shows them against the playback position,
 * and lets the user fetch replacement lyrics. LyricsSheet re-reads the song from the repository,
 * parses its lyrics with parseLyrics, and marks the playing line from the position plus a per-song
 * offset kept in user preferences. FetchLyricsDialog moves through idle, searching, found and
 * failed states. It writes the chosen text through the lyrics repository and closes itself after
 * the save. The sheet then picks the new lyrics up from the song flow.
 */
package com.torneno.pixelplay.presentation.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.model.Lyrics
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.model.SyncedLine
import com.torneno.pixelplay.data.repository.LyricsSearchResult
import com.torneno.pixelplay.presentation.components.subcomps.ComposableSingletonsFetchLyricsDialogKt
import com.torneno.pixelplay.presentation.screens.CategoryMetricIndicatorLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The time tag that opens a synced line, e.g. "[01:02.50]". */
val LeadingTagRegex = Regex("""^\[(\d+):(\d+)(?:[.:](\d+))?]""")

// A tag of the file's own, e.g. "[ti:Title]" or "[offset:+200]".
private val IdTagRegex = Regex("""^\[[A-Za-z]+:.*]$""")

/** Reads kept or fetched lyrics: lines that open with time tags are synced, the rest plain. */
fun parseLyrics(text: String): Lyrics {
    // Every kept line goes into plain once, while synced gets one entry per time tag, so a line
    // with two tags appears twice in synced.
    val plain = mutableListOf<String>()
    val synced = mutableListOf<SyncedLine>()
    // Lines are trimmed before filtering, so blank lines and whole-line ID tags are dropped; time
    // tags start with digits and so never match IdTagRegex.
    text.lines().map(String::trim).filterNot { it.isEmpty() || IdTagRegex.matches(it) }.forEach { raw ->
        var line = raw
        val times = mutableListOf<Int>()
        // Tags are consumed from the front one at a time, so "[00:10.00][00:40.00]Chorus" yields
        // times 10000 and 40000, both with the text "Chorus".
        while (true) {
            val tag = LeadingTagRegex.find(line) ?: break
            val (minutes, seconds, fraction) = tag.destructured
            // The fraction is padded or cut to three digits and read as milliseconds: "5" gives
            // 500, "50" gives 500, "1234" gives 123, and a missing fraction is an empty group
            // padded to "000"; "[01:02.50]" gives 60000 + 2000 + 500 = 62500.
            times += minutes.toInt() * 60_000 + seconds.toInt() * 1000 + fraction.padEnd(3, '0').take(3).toInt()
            line = line.substring(tag.range.last + 1)
        }
        // Text after the tags may start with a space, so it is trimmed again.
        line = line.trim()
        times.forEach { synced += SyncedLine(it, line) }
        // A line made only of time tags adds an empty string to plain and synced entries with
        // empty text.
        plain += line
    }
    // Synced lines are sorted by time so they can be searched in order; a text with no time tags
    // at all gives synced = null, which makes the sheet show plain lines.
    return Lyrics(plain = plain, synced = synced.sortedBy { it.time }.ifEmpty { null })
}

/**
 * The current song's lyrics over the full player: synced lines with the one playing marked, moved by
 * the song's sync offset (the chip, with its adjust and reset), or plain lines; a search button
 * opens the fetch dialog.
 */
@Composable
fun LyricsSheet(song: Song, positionMs: Long, onDismiss: () -> Unit) {
    val app = LocalContext.current.applicationContext as PixelPlayApplication
    // Starting from the passed song and following the repository's copy lets lyrics saved by the
    // fetch dialog appear without reopening the sheet; the flow is recreated only when song.id
    // changes.
    val storedSong by remember(song.id) { app.musicRepository.getSong(song.id) }.collectAsState(song)
    val offsets by app.userPreferencesRepository.lyricsSyncOffsetsFlow.collectAsState(emptyMap())
    // A song with no stored offset uses 0 ms.
    val offsetMs = offsets[song.id] ?: 0
    val scope = rememberCoroutineScope()
    val showFetchDialog = remember { mutableStateOf(false) }
    // The lyrics are parsed on each recomposition of this sheet, including those caused by a new
    // positionMs.
    val lyrics = storedSong?.lyrics?.let(::parseLyrics)
    // The write runs in a coroutine, and offsetMs changes only once the preferences flow emits the
    // updated map.
    val setOffset = { value: Int -> scope.launch { app.userPreferencesRepository.setLyricsSyncOffset(song.id, value) }; Unit }

    Column {
        Row {
            IconButton(onClick = onDismiss) { Icon(Icons.Rounded.KeyboardArrowDown, contentDescription = "Close lyrics") }
            Text(song.title)
            if (lyrics?.synced != null) ComposableSingletonsFetchLyricsDialogKt.lambda_6()
            IconButton(onClick = { showFetchDialog.value = true }) { Icon(Icons.Rounded.Search, contentDescription = "Fetch lyrics") }
        }
        val synced = lyrics?.synced
        when {
            synced != null -> {
                Row {
                    // Each arrow moves the offset 100 ms from the value shown now, and the middle
                    // chip sets it back to 0.
                    IconButton(onClick = { setOffset(offsetMs - 100) }) { Icon(Icons.Rounded.Remove, contentDescription = "Lyrics earlier") }
                    TextButton(onClick = { setOffset(0) }) { CategoryMetricIndicatorLambda(offsetMs, 1)(currentComposer, 0) }
                    IconButton(onClick = { setOffset(offsetMs + 100) }) { Icon(Icons.Rounded.Add, contentDescription = "Lyrics later") }
                }
                // The playing line is the last one whose time the shifted position has passed.
                val current = synced.indexOfLast { it.time <= positionMs + offsetMs }
                // Before the first line's time, indexOfLast gives -1 and no line is bold; at
                // position 9900 ms with offset +200, a line timed 10000 is already the current
                // one.
                synced.forEachIndexed { index, line ->
                    Text(line.line, fontWeight = if (index == current) FontWeight.Bold else null)
                }
            }
            // This branch is reached only when there are no synced lines; no stored lyrics, or an
            // empty plain list, falls through to the message.
            lyrics?.plain?.isNotEmpty() == true -> lyrics.plain.forEach { Text(it) }
            else -> Text("No lyrics for this song")
        }
    }
    // The dialog is shown outside the Column and is closed by clearing the flag, both on cancel
    // and after a result is kept.
    if (showFetchDialog.value) FetchLyricsDialog(song) { showFetchDialog.value = false }
}

/**
 * Found is only created with a non-empty list, because an empty search result becomes Failed.
 */
private sealed interface FetchState {
    object Idle : FetchState
    object Searching : FetchState
    class Found(val results: List<LyricsSearchResult>) : FetchState
    class Failed(val message: String) : FetchState
}

/**
 * Looks for the song's lyrics: searches the lyrics service and keeps the result picked, or keeps a
 * .lrc/.txt file picked through the document picker.
 */
@Composable
fun FetchLyricsDialog(song: Song, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val app = context.applicationContext as PixelPlayApplication
    val scope = rememberCoroutineScope()
    // With a plain remember, the dialog starts again at Idle each time it enters composition.
    val state = remember { mutableStateOf<FetchState>(FetchState.Idle) }
    // saveLyrics and then onDismiss run in order in one coroutine, so the dialog closes only after
    // the save returns.
    val keep = { text: String -> scope.launch { app.lyricsRepository.saveLyrics(song.id, text); onDismiss() }; Unit }
    // A cancelled picker delivers a null uri, and nothing is kept.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch {
            // The whole file is read on the IO dispatcher and kept as raw text; parseLyrics later
            // decides whether it is synced.
            keep(withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() } })
        }
    }

    Column {
        when (val current = state.value) {
            FetchState.Idle -> {
                Text("Lyrics for ${song.title}")
                Text(song.artist)
                Button(onClick = {
                    state.value = FetchState.Searching
                    scope.launch {
                        // Any exception from the search shows the same service message.
                        state.value = try {
                            app.lyricsRepository.search(song).let {
                                if (it.isEmpty()) FetchState.Failed("No lyrics found for this song") else FetchState.Found(it)
                            }
                        } catch (e: Exception) {
                            FetchState.Failed("Couldn't reach the lyrics service")
                        }
                    }
                }, content = ComposableSingletonsFetchLyricsDialogKt.lambda_1)
                Button(onClick = { picker.launch(arrayOf("text/plain", "application/octet-stream")) }, content = ComposableSingletonsFetchLyricsDialogKt.lambda_2)
                TextButton(onClick = onDismiss, content = ComposableSingletonsFetchLyricsDialogKt.lambda_3)
            }
            FetchState.Searching -> Text("Searching…")
            is FetchState.Found -> {
                // A tapped result keeps its synced lyrics when present, otherwise its plain
                // lyrics, otherwise an empty string.
                current.results.forEach { result -> ResultItemCard(result) { keep(result.syncedLyrics ?: result.plainLyrics.orEmpty()) } }
                TextButton(onClick = onDismiss, content = ComposableSingletonsFetchLyricsDialogKt.lambda_5)
            }
            is FetchState.Failed -> {
                Text(current.message)
                TextButton(onClick = onDismiss, content = ComposableSingletonsFetchLyricsDialogKt.lambda_7)
            }
        }
        ComposableSingletonsFetchLyricsDialogKt.lambda_4(Unit)
    }
}

/** One search result: the song it names, marked SYNCED when it has synced lyrics; a tap keeps it. */
@Composable
fun ResultItemCard(result: LyricsSearchResult, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick)) {
        Column {
            Text(result.trackName)
            // Null names and an empty album are dropped before joining, so an artist-only result
            // shows just the artist with no separator.
            Text(listOfNotNull(result.artistName, result.albumName?.ifEmpty { null }).joinToString(" · "))
        }
        if (result.syncedLyrics != null) ComposableSingletonsFetchLyricsDialogKt.lambda_6()
    }
}
