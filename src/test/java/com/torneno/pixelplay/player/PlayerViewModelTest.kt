/*
 * Drives the player view model through its methods, with no UI, and checks its state and the two
 * players of the app's dualPlayerEngine. Songs are seeded ten seconds long, and time passes only
 * through advance, which runs the main looper up to a later clock, so song ends, repeats and
 * crossfades happen at exact moments. Each test gets a fresh AppDriver. model and current are read
 * through it on every use, so they follow a driver that a test replaces.
 */
package com.torneno.pixelplay.player

import android.os.Looper
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.seedThreeSongs
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.database.TransitionRuleEntity
import com.torneno.pixelplay.data.model.Curve
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.model.TransitionMode
import com.torneno.pixelplay.data.model.TransitionSettings
import com.torneno.pixelplay.presentation.viewmodel.REPEAT_MODE_ALL
import com.torneno.pixelplay.presentation.viewmodel.REPEAT_MODE_OFF
import com.torneno.pixelplay.presentation.viewmodel.REPEAT_MODE_ONE
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var songs: List<Song>
    private lateinit var driver: AppDriver
    private val model get() = driver.activity.playerViewModel
    private val queueTitles get() = model.playerUiState.value.currentPlaybackQueue.map { it.title }
    private val current get() = model.stablePlayerState.value.currentSong?.title

    @Before
    fun seed() {
        // Ten seconds, so advance(10_000) carries a song from its start to its end.
        songs = seedThreeSongs(app, durationMs = 10_000)
        driver = AppDriver()
    }

    /**
     * Runs every main-looper task due within ms and moves the looper's clock on by that much.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun playsPausesResumesAndSeeks() {
        model.showAndPlaySong(songs[1], songs)
        assertEquals("Beta", current)
        // The first song goes to player A.
        assertEquals(songs[1].contentUriString, app.dualPlayerEngine.playerA.mediaUri)
        advance(2_000)
        assertEquals(2_000L, model.playerUiState.value.currentPosition)

        model.playPause()
        assertFalse(model.stablePlayerState.value.isPlaying)
        advance(3_000)
        // While paused, the three seconds pass without moving the position from 2,000.
        assertEquals(2_000L, app.dualPlayerEngine.playerA.currentPosition)
        model.playPause()
        assertTrue(app.dualPlayerEngine.playerA.isPlaying)

        model.seekTo(7_500)
        advance(1_000)
        // Seeking to 7,500 and then playing for one second gives 8,500.
        assertEquals(8_500L, model.playerUiState.value.currentPosition)
    }

    @Test
    fun nextPreviousAndTheEndOfASongFollowTheRepeatMode() {
        model.playSongs(songs, songs[0])
        model.nextSong()
        assertEquals("Beta", current)
        model.previousSong()
        assertEquals("Alpha", current)

        model.nextSong(); model.nextSong()
        // From Alpha, two nexts reach Gamma; with repeat off, a third leaves Gamma current.
        model.nextSong()
        assertEquals("Gamma", current)
        advance(10_000)
        // Gamma's ten seconds run out and playback stops, because repeat is still off.
        assertFalse(model.stablePlayerState.value.isPlaying)

        model.cycleRepeatMode()
        assertEquals(REPEAT_MODE_ALL, model.stablePlayerState.value.repeatMode)
        model.playPause()
        model.seekTo(0)
        advance(10_000)
        // With repeat all, the end of the last song wraps to Alpha.
        assertEquals("Alpha", current)
        model.cycleRepeatMode()
        assertEquals(REPEAT_MODE_ONE, model.stablePlayerState.value.repeatMode)
        advance(10_000)
        assertEquals("Alpha", current)
        // Repeat one replays Alpha at its end and keeps playing.
        assertTrue(model.stablePlayerState.value.isPlaying)
        model.cycleRepeatMode()
        // The third press closes the cycle off, all, one, off.
        assertEquals(REPEAT_MODE_OFF, model.stablePlayerState.value.repeatMode)
    }

    @Test
    fun queueTakesAddedSongsReordersAndUndoesARemoval() {
        model.loadAndPlaySong(songs[0])
        model.addSongToQueue(songs[1])
        model.addSongNextToQueue(songs[2])
        // addSongToQueue appends Beta, and addSongNextToQueue puts Gamma straight after the
        // playing Alpha.
        assertEquals(listOf("Alpha", "Gamma", "Beta"), queueTitles)

        model.reorderQueueItem(2, 0)
        // Moving index 2 to 0 shifts the others down, giving Beta, Alpha, Gamma.
        assertEquals(listOf("Beta", "Alpha", "Gamma"), queueTitles)
        model.nextSong()
        // Next follows the reordered queue: after Alpha, now at index 1, comes Gamma.
        assertEquals("Gamma", current)

        model.removeSongFromQueue(songs[0].id)
        assertEquals(listOf("Beta", "Gamma"), queueTitles)
        assertTrue(model.playerUiState.value.showDismissUndoBar)
        model.onUndo()
        // Undo puts Alpha back at index 1, where it was.
        assertEquals(listOf("Beta", "Alpha", "Gamma"), queueTitles)
        assertFalse(model.playerUiState.value.showDismissUndoBar)
        model.previousSong()
        assertEquals("Alpha", current)

        model.toggleShuffle()
        // Shuffle keeps the playing song first and keeps the same songs.
        assertEquals("Alpha", queueTitles.first())
        assertEquals(setOf("Alpha", "Beta", "Gamma"), queueTitles.toSet())
        model.removeSongFromQueue(songs[1].id)
        model.toggleShuffle()
        // Turning shuffle off restores the unshuffled order, without the Beta that was removed
        // meanwhile.
        assertEquals(listOf("Alpha", "Gamma"), queueTitles)
    }

    @Test
    fun aFavouriteIsKeptAfterARestart() {
        model.loadAndPlaySong(songs[2])
        model.toggleFavoriteSpecificSong(songs[2])
        // Settles before the check so the change can reach the stable player state.
        driver.settle()
        assertTrue(model.stablePlayerState.value.currentSong!!.isFavorite)

        driver.activity.finish()
        driver = AppDriver()
        // The song read back from the repository after the activity is rebuilt still has the flag.
        val kept = runBlocking { app.musicRepository.getSong(songs[2].id).first() }
        assertTrue(kept!!.isFavorite)
    }

    @Test
    fun withCrossfadeOnTheNextSongStartsOnTheOtherPlayerBeforeTheCurrentEnds() {
        runBlocking {
            val dao = app.database.transitionDao()
            // The playlist-wide rule, with no from or to track, overlaps every change by 4 s with
            // linear curves; the next rule overrides it for Beta to Gamma only.
            dao.upsertRule(TransitionRuleEntity(playlistId = "p1", fromTrackId = null, toTrackId = null, settings = TransitionSettings(TransitionMode.OVERLAP, 4_000, Curve.LINEAR, Curve.LINEAR)))
            dao.upsertRule(TransitionRuleEntity(playlistId = "p1", fromTrackId = songs[1].id, toTrackId = songs[2].id, settings = TransitionSettings(TransitionMode.NONE)))
        }
        val engine = app.dualPlayerEngine
        // Passing the playlist id p1 makes its rules apply to this queue.
        model.playSongs(songs, songs[0], "Road trip", "p1")
        advance(7_000)
        assertEquals("Beta", current)
        assertEquals(engine.playerB.audioSessionId, engine.activeAudioSessionId.value)
        assertTrue(engine.playerA.isPlaying && engine.playerB.isPlaying)
        // Alpha's overlap starts at 6 s, 4 s before its end; at 7 s Beta is a quarter of the way
        // in, so its linear fade-in is near 0.25.
        assertEquals(0.25f, engine.playerB.volume, 0.02f)
        advance(3_000)
        // At 10 s Alpha has ended and its player stops.
        assertFalse(engine.playerA.isPlaying)

        // Beta to Gamma has a rule of its own: no crossfade, Gamma follows on the same player.
        advance(5_500)
        // Beta began at 6 s, so at 15.5 s it still has half a second left.
        assertEquals("Beta", current)
        assertFalse(engine.playerA.isPlaying)
        advance(1_000)
        // At 16.5 s Beta has ended and Gamma follows.
        assertEquals("Gamma", current)
        assertEquals(songs[2].contentUriString, engine.playerB.mediaUri)
    }
}
