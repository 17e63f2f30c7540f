/*
 * Shows listening statistics for one time range that the user picks from a tab row. StatsScreen
 * keeps the selected range, reloads the summary from the repository whenever it changes, and
 * passes that summary to each card, which reads only its own part. The cards share two private
 * formatters, one for play counts and one for durations, and cap their lists at TOP_COUNT rows.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Repeat
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository.PlaybackStatsSummary
import com.torneno.pixelplay.data.stats.StatsTimeRange

/** The listening statistics of the chosen range: hero, song stats, top albums and artists, habits. */
@Composable
fun StatsScreen(repository: PlaybackStatsRepository, onBack: () -> Unit) {
    val selectedRange = remember { mutableStateOf(StatsTimeRange.WEEK) }
    // The range is the restart key, so picking a new tab relaunches the loader. The state still
    // holds the previous range's summary until the new load finishes.
    val summary = produceState<PlaybackStatsSummary?>(null, selectedRange.value) {
        value = repository.loadSummary(selectedRange.value)
    }.value
    Column {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
        Text("Listening Stats")
        RangeTabsHeader(StatsTimeRange.entries, selectedRange.value, { selectedRange.value = it }, 16.dp, Modifier)
        // The range check hides a stale summary from the previous tab while the new one loads, so
        // old numbers never appear under a new heading.
        if (summary != null && summary.range == selectedRange.value) {
            StatsHeroSection(summary, Modifier)
            SongStatsCard(summary, Modifier)
            TopAlbumsCard(summary, Modifier)
            TopArtistsCard(summary, Modifier)
            ListeningHabitsCard(summary, Modifier)
        }
    }
}

@Composable
fun RangeTabsHeader(
    ranges: List<StatsTimeRange>,
    selectedRange: StatsTimeRange,
    onRangeSelected: (StatsTimeRange) -> Unit,
    horizontalPadding: Dp,
    modifier: Modifier,
) {
    // The selected tab index is the range's position in the list. StatsScreen passes every entry,
    // so the index is always found there.
    TabRow(ranges.indexOf(selectedRange), modifier.padding(horizontal = horizontalPadding)) {
        ranges.forEach { range ->
            Tab(range == selectedRange, onClick = { onRangeSelected(range) }) { Text(range.displayName) }
        }
    }
}

@Composable
fun StatsHeroSection(summary: PlaybackStatsSummary, modifier: Modifier) {
    Column(modifier) {
        Text(summary.range.displayName)
        Text("Listening time ${formatListeningDuration(summary.totalDurationMs)}")
        Text(plays(summary.totalPlayCount))
    }
}

@Composable
fun SongStatsCard(summary: PlaybackStatsSummary, modifier: Modifier) {
    Column(modifier) {
        Text("Songs")
        Text("${summary.uniqueSongs} different songs")
        // take returns fewer rows when the list is shorter. For example, with two songs only two
        // lines are shown.
        summary.songs.take(TOP_COUNT).forEach { song ->
            Text("${song.title} · ${song.artist} · ${plays(song.playCount)} · ${formatListeningDuration(song.totalDurationMs)}")
        }
    }
}

@Composable
fun TopAlbumsCard(summary: PlaybackStatsSummary, modifier: Modifier) {
    Column(modifier) {
        Text("Top Albums")
        summary.topAlbums.take(TOP_COUNT).forEachIndexed { index, album ->
            Row {
                CategoryMetricIndicatorLambda(index, 0)(currentComposer, 0)
                Text("${album.album} · ${plays(album.playCount)} · ${formatListeningDuration(album.totalDurationMs)}")
            }
        }
    }
}

@Composable
fun TopArtistsCard(summary: PlaybackStatsSummary, modifier: Modifier) {
    Column(modifier) {
        Text("Top Artists")
        summary.topArtists.take(TOP_COUNT).forEachIndexed { index, artist ->
            Row {
                CategoryMetricIndicatorLambda(index, 0)(currentComposer, 0)
                Text("${artist.artist} · ${plays(artist.playCount)} · ${formatListeningDuration(artist.totalDurationMs)}")
            }
        }
    }
}

@Composable
fun ListeningHabitsCard(summary: PlaybackStatsSummary, modifier: Modifier) {
    val sessions = summary.sessions
    Column(modifier) {
        Text("Listening Habits")
        HabitMetric(Icons.Rounded.PlayArrow, "${sessions.size}", "Sessions")
        // The empty check avoids a Long division by zero. The division truncates, so sessions
        // totalling 10,000 ms over 3 sessions average 3,333 ms.
        val average = if (sessions.isEmpty()) 0L else sessions.sumOf { it.totalDuration } / sessions.size
        HabitMetric(Icons.Rounded.Repeat, formatListeningDuration(average), "Average session")
        // maxOfOrNull is null when there are no sessions, which falls back to 0 and shows "0s".
        HabitMetric(Icons.Rounded.Repeat, formatListeningDuration(sessions.maxOfOrNull { it.totalDuration } ?: 0L), "Longest session")
        // The most-active-day row is left out entirely when the summary has no such day.
        summary.mostActiveDay?.let { day ->
            HabitMetric(Icons.Rounded.PlayArrow, "${day.date} · ${formatListeningDuration(day.durationMs)}", "Most active day")
        }
    }
}

@Composable
fun HabitMetric(icon: ImageVector, value: String, label: String) {
    Row {
        Icon(icon, contentDescription = null)
        Text("$label: $value")
    }
}

/**
 * Limits the song, album and artist lists to at most five rows each.
 */
private const val TOP_COUNT = 5

/**
 * Only a count of exactly 1 is singular, so 0 gives "0 plays".
 */
private fun plays(count: Int) = if (count == 1) "1 play" else "$count plays"

/** "1h 5m", "3m 20s" or "45s". */
private fun formatListeningDuration(ms: Long): String {
    // Sub-second remainders are dropped, so 999 ms shows as "0s".
    val totalSeconds = ms / 1000
    val hours = totalSeconds / 3600
    // Minutes wrap at 60. For example, 3,905,000 ms is 3905 s, which gives 1 hour and 65 % 60 = 5
    // minutes.
    val minutes = totalSeconds / 60 % 60
    val seconds = totalSeconds % 60
    return when {
        // Seconds are dropped once an hour is reached, so 3905 s shows as "1h 5m". 200 s instead
        // falls to the next case as "3m 20s".
        hours > 0 -> "${hours}h ${minutes}m"
        minutes > 0 -> "${minutes}m ${seconds}s"
        else -> "${seconds}s"
    }
}
