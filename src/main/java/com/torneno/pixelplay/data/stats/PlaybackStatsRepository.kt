/*
 * Records how long each song actually plays and turns that history into statistics for one time
 * range. The player's start, pause, resume and stop callbacks open and close spans of the current
 * play, all under one lock. Finishing a play folds its spans into one event, appends it to the
 * history, which is read lazily from the JSON file, and rewrites the whole file. loadSummary takes
 * the stored history plus the play under way, keeps the events inside the range, looks up their
 * songs in MusicRepository and builds song, album, artist, session and busiest-day totals.
 */
package com.torneno.pixelplay.data.stats

import android.content.Context
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.repository.MusicRepository
import java.io.File
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Keeps the playback history, one event per playback, as JSON in the app's files, and sums it up
 * per time range for the Stats screen. The player tells it when a song starts, pauses, resumes and
 * stops; the time a song actually played is recorded, span by span.
 */
@Singleton
class PlaybackStatsRepository @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val musicRepository: MusicRepository,
) {
    /** What the Stats screen shows for one range. */
    data class PlaybackStatsSummary(
        val range: StatsTimeRange,
        val totalDurationMs: Long,
        val totalPlayCount: Int,
        val uniqueSongs: Int,
        val songs: List<SongPlaybackSummary>,
        val topAlbums: List<AlbumPlaybackSummary>,
        val topArtists: List<ArtistPlaybackSummary>,
        val sessions: List<ListeningSessionAggregate>,
        val mostActiveDay: DaySlice?,
    )

    /** Aggregated statistics for one song. */
    data class SongPlaybackSummary(
        val songId: String,
        val title: String,
        val artist: String,
        val totalDurationMs: Long,
        val playCount: Int,
    )

    private val historyFile: File
        get() = File(context.filesDir, "playback_history.json")

    /**
     * Guards the history, the current play's fields and the file writes. Each public method that
     * touches them takes it, and the private helpers run only inside those locked calls.
     */
    private val lock = Any()
    /**
     * Null until the first read. After that the in-memory list is what is read, and the file is
     * only written.
     */
    private var history: MutableList<PlaybackEvent>? = null

    // The play under way: its song, its finished spans and the start of the running one.
    private var currentSongId: String? = null
    private val currentSpans = ArrayList<PlaybackSpan>()
    /**
     * Null while paused or idle, so a song under way with no spanStart is a paused one.
     */
    private var spanStart: Long? = null

    // Wall-clock time that runs with the monotonic clock, as the player's position does.
    private val bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
    /**
     * bootTimeMillis is fixed once, so later changes to the system clock don't shift recorded
     * times. For example, with a boot estimate of 1,000,000 ms and 5,000 ms elapsed since boot,
     * now() gives 1,005,000.
     */
    private fun now() = bootTimeMillis + SystemClock.elapsedRealtime()

    fun onSongStarted(songId: String) = synchronized(lock) {
        // Closes out the previous song first, so changing tracks without a stop still records its
        // play.
        finishPlay()
        currentSongId = songId
        spanStart = now()
    }

    /**
     * A second pause finds spanStart null and adds nothing.
     */
    fun onPlaybackPaused() = synchronized(lock) { closeSpan() }

    fun onPlaybackResumed() = synchronized(lock) {
        // A repeated resume, or a resume with no song, leaves the running span as it is, so played
        // time already counted is not thrown away.
        if (currentSongId != null && spanStart == null) spanStart = now()
    }

    fun onPlaybackStopped() = synchronized(lock) { finishPlay() }

    private fun closeSpan() {
        spanStart?.let { currentSpans.add(PlaybackSpan(it, now())) }
        spanStart = null
    }

    private fun finishPlay() {
        closeSpan()
        // Plays whose spans add up to zero leave no event and write nothing. Either way the play
        // is cleared below.
        currentEvent()?.let { event ->
            loadedHistory().add(event)
            // The whole list is rewritten on every finished play, not appended.
            historyFile.writeText(gson.toJson(loadedHistory()))
        }
        currentSongId = null
        currentSpans.clear()
    }

    /** The play under way as an event, or null if nothing has played yet. */
    private fun currentEvent(): PlaybackEvent? {
        val songId = currentSongId ?: return null
        // A running span is counted up to now without closing it, so playback carries on
        // unaffected. For example, finished spans of 30 s and 20 s plus 10 s running give 60 s.
        val spans = currentSpans + listOfNotNull(spanStart?.let { PlaybackSpan(it, now()) })
        val durationMs = spans.sumOf { it.durationMs }
        if (durationMs <= 0L) return null
        // The event is timed at the end of its last span and also carries the first span's start
        // and the last span's end.
        return PlaybackEvent(songId, spans.last().endMillis, durationMs, spans.first().startMillis, spans.last().endMillis)
    }

    /**
     * Reads the file at most once; a missing file gives an empty history.
     */
    private fun loadedHistory(): MutableList<PlaybackEvent> = history ?: run {
        val stored: List<PlaybackEvent> = if (!historyFile.exists()) {
            emptyList()
        } else {
            val type = TypeToken.getParameterized(List::class.java, PlaybackEvent::class.java).type
            gson.fromJson(historyFile.readText(), type)
        }
        ArrayList(stored).also { history = it }
    }

    /** The recorded plays. */
    fun getAllEvents(): List<PlaybackEvent> = synchronized(lock) { loadedHistory().toList() }

    fun replaceAllEvents(events: List<PlaybackEvent>) = synchronized(lock) {
        // Replaces the cached list too, so later reads see these events without reloading the
        // file.
        history = ArrayList(events)
        historyFile.writeText(gson.toJson(events))
    }

    /** Every play so far, the one under way included. */
    fun getPlaybackHistory(): List<PlaybackEvent> = synchronized(lock) { loadedHistory() + listOfNotNull(currentEvent()) }

    suspend fun loadSummary(range: StatsTimeRange): PlaybackStatsSummary {
        val zone = ZoneId.systemDefault()
        // A single clock reading serves as the range's upper bound for every event.
        val now = synchronized(lock) { now() }
        val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        val firstDay = when (range) {
            StatsTimeRange.DAY -> today
            // Weeks begin on Monday: on a Wednesday this moves back two days, and on a Monday it
            // stays on today.
            StatsTimeRange.WEEK -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            StatsTimeRange.MONTH -> today.withDayOfMonth(1)
            StatsTimeRange.ALL -> null
        }
        // ALL has no first day, so the lower bound drops to Long.MIN_VALUE and every event up to
        // now passes.
        val start = firstDay?.atStartOfDay(zone)?.toInstant()?.toEpochMilli() ?: Long.MIN_VALUE
        // Events are matched by their timestamp, the end of their last span. A play that began
        // before the range and ended inside it counts in full.
        val events = getPlaybackHistory().filter { it.timestamp in start..now }
        val songsById = musicRepository.getSongsByIds(events.map { it.songId }.distinct()).first().associateBy { it.id }
        // Events whose song the repository doesn't return drop out of the song, album and artist
        // lists. They still count in the totals, the sessions and the busiest day.
        val plays = events.mapNotNull { event -> songsById[event.songId]?.let { event to it } }

        // Sorted by play count, with ties broken by time played.
        val songs = plays.groupBy { it.second.id }.map { (id, songPlays) ->
            val song = songPlays.first().second
            SongPlaybackSummary(id, song.title, song.artist, songPlays.sumOf { it.first.durationMs }, songPlays.size)
        }.sortedWith(compareByDescending<SongPlaybackSummary> { it.playCount }.thenByDescending { it.totalDurationMs })
        // An album's art comes from the song of its first play, and its last figure counts the
        // distinct songs played from it.
        val topAlbums = plays.groupBy { it.second.album }.map { (album, albumPlays) ->
            AlbumPlaybackSummary(
                album, albumPlays.first().second.albumArtUriString, albumPlays.sumOf { it.first.durationMs },
                albumPlays.size, albumPlays.map { it.second.id }.distinct().size,
            )
        }.sortedByDescending { it.totalDurationMs }
        val topArtists = plays.groupBy { it.second.artist }.map { (artist, artistPlays) ->
            ArtistPlaybackSummary(
                artist, artistPlays.sumOf { it.first.durationMs }, artistPlays.size,
                artistPlays.map { it.second.id }.distinct().size,
            )
        }.sortedByDescending { it.totalDurationMs }

        // Plays less than SESSION_GAP_MS apart make one listening session.
        val sessions = ArrayList<ListeningSessionAggregate>()
        // Sessions are built in start order. Events stored without startTimestamp use their end
        // time as the sort key and their end minus duration as their start.
        events.sortedBy { it.startTimestamp ?: it.timestamp }.forEach { event ->
            val eventStart = event.startTimestamp ?: (event.timestamp - event.durationMs)
            val last = sessions.lastOrNull()
            // For example, a session ending at 10:00 takes a play starting at 10:25 (a 25-minute
            // gap), while a play starting at 10:31 opens a new session. Overlapping plays give a
            // negative gap and join the session.
            if (last != null && eventStart - last.end <= SESSION_GAP_MS) {
                // maxOf keeps the session end from moving back when a play inside it ends earlier
                // than the previous one.
                last.end = maxOf(last.end, event.timestamp)
                last.totalDuration += event.durationMs
                last.playCount++
            } else {
                sessions.add(ListeningSessionAggregate(eventStart, event.timestamp, event.durationMs))
            }
        }
        // Uses the local date of each event's timestamp; the result is null when the range has no
        // events.
        val mostActiveDay = events
            .groupBy { Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate() }
            .map { (date: LocalDate, dayEvents) -> DaySlice(date, dayEvents.sumOf { it.durationMs }) }
            .maxByOrNull { it.durationMs }

        return PlaybackStatsSummary(
            range, events.sumOf { it.durationMs }, events.size, events.map { it.songId }.distinct().size,
            songs, topAlbums, topArtists, sessions, mostActiveDay,
        )
    }

    private companion object {
        /**
         * 30 minutes, which is 1,800,000 ms.
         */
        const val SESSION_GAP_MS = 30 * 60 * 1000L
    }
}
