/*
 * Tests the lyrics view against a local LyricsServer that serves one LRC file, with the app's
 * lyrics service URL pointed at it. Alpha and Beta are seeded; only Alpha has a match on the
 * server. Each test opens the player's lyrics from the expanded sheet and then uses the fetch
 * dialog, found by its attribution label, or the offset controls. The tests cover searching, an
 * empty search, importing an LRC file and the per-song sync offset kept in preferences.
 */
package com.torneno.pixelplay.lyrics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.node.LayoutNode
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import com.torneno.pixelplay.stubs.LyricsServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * LRC text with title, artist and album tags matching Alpha, and two timed lines at 1.00 s and
 * 4.50 s.
 */
private const val ALPHA_LRC = "[ti:Alpha]\n[ar:Ann]\n[al:First Light]\n[00:01.00]First light\n[00:04.50]Over the hill\n"

/** The node holding a child labelled [label]: the dialog or sheet that label sits in. */
private fun LayoutNode.parentOf(label: String): LayoutNode? =
    if (children.any { it.label == label }) this else children.firstNotNullOfOrNull { it.parentOf(label) }

@RunWith(RobolectricTestRunner::class)
class LyricsTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var server: LyricsServer
    private lateinit var songs: List<Song>
    private lateinit var driver: AppDriver
    /**
     * Searches the screen again on each access; checkNotNull throws IllegalStateException once the
     * dialog is gone.
     */
    private val dialog get() = checkNotNull(driver.screen.parentOf("Lyrics provided by https://lrclib.net"))

    @Before
    fun seed() = runBlocking {
        server = LyricsServer(listOf(folder.newFile("alpha.lrc").apply { writeText(ALPHA_LRC) })).start()
        FakeMediaStoreProvider.install(app)
        val ids = listOf("Alpha", "Beta").map { FakeMediaStoreProvider.addSong(app, it, "Ann", "First Light", "/storage/music/$it.mp3") }
        app.librarySync.sync()
        app.userPreferencesRepository.setInitialSetupDone(true)
        app.userPreferencesRepository.setLyricsServiceUrl(server.baseUrl)
        // Sorting by title makes songs[0] Alpha and songs[1] Beta whatever order the ids come back
        // in.
        songs = app.musicRepository.getSongsByIds(ids.map(Long::toString)).first().sortedBy { it.title }
    }

    /**
     * Runs after each test, so every test's server is stopped.
     */
    @After
    fun stop() = server.stop()

    private fun openLyrics(song: Song) {
        // Builds a new driver each time; the offset test calls this twice, tearing down the first
        // activity in between.
        driver = AppDriver()
        driver.activity.playerViewModel.showAndPlaySong(song, songs)
        driver.activity.playerViewModel.expandPlayerSheet()
        driver.settle()
        driver.click("Lyrics")
    }

    private fun clickInDialog(label: String) {
        // click returns false when the label is not in the dialog, and the message dumps the
        // dialog's tree; then it waits until "Searching…" is gone.
        check(dialog.click(label)) { "No \"$label\" in the dialog:\n${dialog.dump()}" }
        settleUntil { "Searching…" !in driver.labels() }
    }

    // The service's answer or a file's reading may take longer than the screen stays still.
    private fun settleUntil(done: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000L
        // The do-while settles at least once, then keeps going until done holds or 20 seconds
        // pass.
        do driver.settle() while (!done() && System.nanoTime() < deadline)
    }

    @Test
    fun fetchedLyricsShowTheirSyncedLines() {
        openLyrics(songs[0])
        // Alpha has no saved lyrics yet.
        assertTrue(driver.labels().contains("No lyrics for this song"))
        driver.click("Fetch lyrics")
        clickInDialog("Search")
        assertTrue(dialog.labels().containsAll(listOf("Alpha", "Ann · First Light", "SYNCED")))
        clickInDialog("Alpha")
        settleUntil { "First light" in driver.labels() }
        // "0s" is the offset label at zero; the lines come from the two timed entries of
        // ALPHA_LRC.
        assertTrue(driver.labels().containsAll(listOf("SYNCED", "0s", "First light", "Over the hill")))
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        openLyrics(songs[1])
        driver.click("Fetch lyrics")
        clickInDialog("Search")
        // Beta has no match on the server.
        assertTrue(dialog.labels().contains("No lyrics found for this song"))
        clickInDialog("OK")
        // OK closes the dialog, so its attribution label is gone from the screen.
        assertTrue(driver.screen.parentOf("Lyrics provided by https://lrclib.net") == null)
    }

    @Test
    fun anImportedLrcFileIsKeptForTheSong() {
        openLyrics(songs[1])
        driver.click("Fetch lyrics")
        clickInDialog("Import file")
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val file = folder.newFile("beta.lrc").apply { writeText("[00:02.00]Beta line one\n[00:05.00]Beta line two\n") }
        shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settleUntil { "Beta line one" in driver.labels() }
        assertTrue(driver.labels().containsAll(listOf("SYNCED", "Beta line one", "Beta line two")))
    }

    @Test
    fun theSyncOffsetIsKeptPerSongAndZeroRemovesIt() {
        // Saved straight to the repository, so the view shows lyrics without a fetch.
        runBlocking { app.lyricsRepository.saveLyrics(songs[0].id, ALPHA_LRC) }
        openLyrics(songs[0])
        driver.click("Lyrics later")
        driver.click("Lyrics later")
        val offsets = { runBlocking { app.userPreferencesRepository.lyricsSyncOffsetsFlow.first() } }
        settleUntil { offsets().isNotEmpty() }
        // Tears down the first activity so the reopened view must read the offset back from
        // preferences.
        driver.controller.pause().stop().destroy()
        openLyrics(songs[0])
        // After reopening, "+0.2s" is expected as the shown offset; clicking it must bring the
        // offset to zero, which removes the song's entry.
        settleUntil { "+0.2s" in driver.labels() }
        driver.click("+0.2s")
        settleUntil { offsets().isEmpty() }
        assertTrue(driver.labels().contains("0s"))
        // Zero leaves no entry in the map at all, not an entry holding 0.
        assertEquals(emptyMap<String, Int>(), offsets())
    }
}
