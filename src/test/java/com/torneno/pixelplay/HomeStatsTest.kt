/*
 * Drives the home tab over three seeded songs by Ann, each 180 s long. It opens the daily mix,
 * plays and shuffles it, removes songs from it, and checks the stats screen's sums after moving
 * the main looper's clock. The assertions read the screen labels, the player model's flows, the
 * stored daily mix ids and the stored playback history.
 */
package com.torneno.pixelplay

import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import com.google.gson.Gson
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository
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

/**
 * Collects every node of the given kind in this subtree, each parent before its children.
 */
private fun LayoutNode.nodes(kind: String): List<LayoutNode> =
    listOfNotNull(takeIf { it.kind == kind }) + children.flatMap { it.nodes(kind) }

/** Opens [label] and gives the screen time to load [expected] off the main thread. */
private fun AppDriver.open(label: String, expected: String) {
    click(label)
    // Polls up to 100 times, 20 ms apart with a settle each time. On timeout it returns quietly,
    // so the caller's assertion is what fails and shows the screen.
    repeat(100) { if (expected in labels()) return else { Thread.sleep(20); settle() } }
}

/** From the home tab: the daily mix plays and loses songs; the stats sum up what was played. */
@RunWith(RobolectricTestRunner::class)
class HomeStatsTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var songs: List<Song>
    private lateinit var driver: AppDriver
    /**
     * A getter, so that it always reads the driver's current activity rather than one captured at
     * construction.
     */
    private val model get() = driver.activity.playerViewModel
    private val mix get() = model.dailyMixSongs.value

    @Before
    fun seed() {
        songs = seedThreeSongs(app)
        driver = AppDriver()
    }

    @Test
    fun dailyMixPlaysInOrderAndShuffled() {
        // The subtitle counts three songs of 180 s each, which adds up to 9 min.
        driver.open("Daily Mix", "3 songs • 9 min")
        assertTrue(driver.labels().containsAll(listOf("3 songs • 9 min", "Alpha", "Beta", "Gamma")))
        // The play and shuffle buttons show only their icons.
        val (play, shuffle) = driver.screen.nodes("Button").filter { it.labels().isEmpty() }
        // The two buttons come in tree order, play first. The !! fails the test if either node has
        // no click handler.
        play.onClick!!()
        driver.settle()
        assertEquals(mix.first(), model.stablePlayerState.value.currentSong)
        assertEquals(mix, model.playerUiState.value.currentPlaybackQueue)
        assertEquals("Daily Mix", model.playerUiState.value.currentQueueSourceName)
        // Pauses first. A shuffled start may be any song of the mix, so only membership and the
        // unchanged queue are checked below.
        model.playPause()
        shuffle.onClick!!()
        driver.settle()
        assertTrue(model.stablePlayerState.value.currentSong in mix)
        assertEquals(mix, model.playerUiState.value.currentPlaybackQueue)
    }

    @Test
    fun songRemovedFromTheDailyMixStaysOut() {
        driver.open("Daily Mix", "3 songs • 9 min")
        driver.click("More options for Beta")
        driver.click("Remove from Daily Mix")
        assertFalse("Beta" in driver.labels())
        assertEquals(listOf("Alpha", "Gamma"), mix.map { it.title }.sorted())
        val stored = runBlocking { app.userPreferencesRepository.dailyMixSongIdsFlow.first() }
        // The stored ids are compared in the model's order, not sorted.
        assertEquals(mix.map { it.id }, stored)
        // With every song out, the mix shows no covers.
        listOf("Alpha", "Gamma").forEach { driver.click("More options for $it"); driver.click("Remove from Daily Mix") }
        // The dump is the failure message, so a miss shows the whole screen.
        assertTrue(driver.screen.dump(), "0 songs • 0 min" in driver.labels())
    }

    @Test
    fun statsCountPlaysAndListeningTimeOfTheRange() {
        val looper = shadowOf(Looper.getMainLooper())
        // Clock: 30 s of Alpha, then 60 s paused, then 45 s of Beta. That makes 30 + 45 = 75 s of
        // listening, shown as 1m 15s, over 2 plays.
        model.showAndPlaySong(songs[0], songs)
        looper.idleFor(Duration.ofSeconds(30))
        // Paused time is no listening time.
        model.playPause()
        looper.idleFor(Duration.ofSeconds(60))
        model.nextSong()
        looper.idleFor(Duration.ofSeconds(45))
        driver.settle()
        driver.open("Stats", "2 plays")
        val expected = listOf("Listening time 1m 15s", "2 plays", "2 different songs", "Alpha · Ann · 1 play · 30s", "Beta · Ann · 1 play · 45s")
        assertTrue(driver.screen.dump(), driver.labels().containsAll(listOf("This Week") + expected))
        driver.open("Today", "Listening time 1m 15s")
        assertTrue(driver.screen.dump(), driver.labels().containsAll(listOf("Today") + expected))
        // Exactly one tab is checked, and it is the one just opened.
        assertTrue(driver.screen.nodes("Tab").single { it.checked == true }.labels() == listOf("Today"))
        // The finished play is in the stored history; the one under way is not yet.
        val stored = PlaybackStatsRepository(app, Gson(), app.musicRepository).getAllEvents()
        // Only Alpha's 30 000 ms play is stored, because Beta is still playing.
        assertEquals(listOf(songs[0].id to 30_000L), stored.map { it.songId to it.durationMs })
    }
}
