/*
 * Drives the app's AI features end to end. The setup adds four songs through
 * FakeMediaStoreProvider, syncs the library, and stores the Gemini base URL and key before the
 * activity opens. Each test then acts only through AppDriver clicks and values. It checks results
 * both on screen and in stored preferences. The work finishes off the test thread, so every check
 * after an action goes through waitFor.
 */
package com.torneno.pixelplay.ai

import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import com.torneno.pixelplay.stubs.GeminiStandIn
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
import org.robolectric.shadows.ShadowToast

/** Playlists, the daily mix and metadata from the AI, through the Gemini stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class AiFeaturesTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var driver: AppDriver
    /**
     * This is a getter rather than a value because driver is lateinit and is only assigned at the
     * end of seed, so the activity is read when it is used.
     */
    private val model get() = driver.activity.playerViewModel

    private fun stored(): List<Playlist> = runBlocking { app.userPreferencesRepository.userPlaylistsFlow.first() }
    /**
     * Looks the id up among the songs the view model holds; first throws if no song has that
     * title.
     */
    private fun songId(title: String) = model.allSongs.value.first { it.title == title }.id

    /**
     * Polls up to 200 times, sleeping 25 ms and settling the driver between tries, so about five
     * seconds. It returns quietly on timeout and leaves the failure to the assertion that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) { if (condition()) return else { Thread.sleep(25); driver.settle() } }
    }

    @Before
    fun seed() {
        runBlocking {
            FakeMediaStoreProvider.install(app)
            FakeMediaStoreProvider.addSong(app, "Morning Run", "Ann Lee", "First Light", "/storage/music/morning_run.mp3", genre = "Rock")
            FakeMediaStoreProvider.addSong(app, "Night Drive", "Ann Lee", "First Light", "/storage/music/night_drive.mp3", genre = "Rock")
            FakeMediaStoreProvider.addSong(app, "Blue Hour", "The Tides", "Harbour", "/storage/music/blue_hour.mp3", genre = "Jazz")
            // Lost Tape is the only song added without a genre, which the metadata test relies on.
            FakeMediaStoreProvider.addSong(app, "Lost Tape", "Ann Lee", "First Light", "/storage/music/lost_tape.mp3")
            app.librarySync.sync()
            app.userPreferencesRepository.setInitialSetupDone(true)
            // start() yields the base URL that the app's Gemini requests are sent to.
            app.userPreferencesRepository.setGeminiBaseUrl(GeminiStandIn.start())
            app.userPreferencesRepository.setGeminiApiKey("test-key")
        }
        // Created last so the activity starts with the synced library and every preference above
        // already stored.
        driver = AppDriver()
    }

    @Test
    fun aPlaylistIsGeneratedFromAPromptAndShowsInTheLibrary() {
        driver.click("Library")
        driver.click("Playlists")
        driver.click("AI playlist")
        assertTrue(driver.labels().containsAll(listOf("Examples", "Late night drive", "synthwave and dream pop")))
        // An answer naming no library song makes no playlist.
        driver.setValue("Prompt", "polka party")
        driver.click("Generate")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No songs in your library fit \"polka party\"", ShadowToast.getTextOfLatestToast())
        // The failed prompt must store nothing, which also lets single() below prove that exactly
        // one playlist comes from the second prompt.
        assertTrue(stored().isEmpty())
        driver.setValue("Prompt", "night drive")
        driver.click("Generate")
        waitFor { stored().isNotEmpty() }
        val playlist = stored().single()
        assertEquals("night drive", playlist.name)
        // Of the two Ann Lee songs on the same album, only Night Drive ends up in the playlist.
        assertEquals(listOf(songId("Night Drive")), playlist.songIds)
        assertTrue(playlist.isAiGenerated)
        waitFor { "night drive" in driver.labels() }
        assertTrue("night drive" in driver.labels())
    }

    @Test
    fun theDailyMixIsRegeneratedFromAPrompt() {
        driver.click("Daily Mix")
        waitFor { "Morning Run" in driver.labels() }
        driver.click("Regenerate with AI")
        driver.setValue("Prompt", "some jazz please")
        driver.click("Generate")
        // The old mix leaving the screen is the sign that the new one has been applied.
        waitFor { "Morning Run" !in driver.labels() }
        assertFalse("Daily Mix from a prompt" in driver.labels())
        assertEquals(listOf("Blue Hour"), model.dailyMixSongs.value.map { it.title })
        assertTrue("Blue Hour" in driver.labels())
        val mixIds = { runBlocking { app.userPreferencesRepository.dailyMixSongIdsFlow.first() } }
        // The stored ids catch up with the in-memory mix later, so they are polled as well.
        waitFor { mixIds() == listOf(songId("Blue Hour")) }
        assertEquals(listOf(songId("Blue Hour")), mixIds())
    }

    @Test
    fun theAiFillsAMissingGenreAndAMissingKeyIsReported() {
        driver.click("Daily Mix")
        waitFor { "Lost Tape" in driver.labels() }
        driver.click("More options for Lost Tape")
        driver.click("Fill metadata with AI")
        waitFor { "genre: Rock" in driver.labels() }
        assertTrue("genre: Rock" in driver.labels())
        // After the stored key is overwritten, the next fill fails, and its reason is read back as
        // a screen label.
        runBlocking { app.userPreferencesRepository.setGeminiApiKey("") }
        driver.click("Fill metadata with AI")
        waitFor { "AI metadata failed: Gemini API key is not set" in driver.labels() }
        assertTrue("AI metadata failed: Gemini API key is not set" in driver.labels())
    }
}
