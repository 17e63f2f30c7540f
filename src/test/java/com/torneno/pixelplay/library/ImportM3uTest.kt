/*
 * Imports an M3U playlist through the app's UI and checks which library songs end up in it. The
 * test seeds two songs into the fake media store, syncs the library and marks setup as done. It
 * then clicks Library, Playlists and Import, and answers the document picker with a temporary
 * file. Finally it polls the stored playlists until one exists and expects a playlist named after
 * the file that holds only the library songs, in the file's order.
 */
package com.torneno.pixelplay.library

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImportM3uTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication

    @Test
    fun anM3uBecomesAPlaylistOfTheLibrarySongsItNames() {
        val ids = runBlocking {
            FakeMediaStoreProvider.install(app)
            val morning = FakeMediaStoreProvider.addSong(app, "Morning Run", "Ann Lee", "First Light", "/storage/emulated/0/Music/Rock/morning_run.mp3")
            val blue = FakeMediaStoreProvider.addSong(app, "Blue Hour", "The Tides", "Harbour", "/storage/emulated/0/Music/Jazz/blue_hour.mp3")
            app.librarySync.sync()
            app.userPreferencesRepository.setInitialSetupDone(true)
            // Ids come back as strings in the order the M3U lists the songs (Blue Hour first),
            // which is the order the final assertion compares against.
            listOf(blue.toString(), morning.toString())
        }
        val m3u = folder.newFile("Evening.m3u").apply {
            // Entries are an #EXTINF line, Blue Hour's absolute path, an absolute path no seeded
            // song has, and a relative path that ends Morning Run's stored path; only the two
            // library songs are expected in the result.
            writeText("#EXTM3U\n#EXTINF:200,The Tides - Blue Hour\n/storage/emulated/0/Music/Jazz/blue_hour.mp3\n/storage/emulated/0/Music/gone.mp3\nRock/morning_run.mp3\n")
        }
        val driver = AppDriver()
        driver.click("Library")
        driver.click("Playlists")
        driver.click("Import")
        // Robolectric records the activity Import started for a result, so the test can check its
        // action and answer it.
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Hands back a file: Uri as the picked document, as if the user had chosen the M3U.
        shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(m3u)))
        // A 20 second deadline in nanoseconds; the loop settles the UI and rereads the first value
        // of the playlists flow until a playlist is stored or time runs out, since the import may
        // land after a single settle.
        val deadline = System.nanoTime() + 20_000_000_000L
        var playlists = emptyList<com.torneno.pixelplay.data.model.Playlist>()
        while (playlists.isEmpty() && System.nanoTime() < deadline) {
            driver.settle()
            playlists = runBlocking { app.userPreferencesRepository.userPlaylistsFlow.first() }
        }
        driver.settle()
        // The playlist name is the file name without ".m3u", and the ids keep the file's order
        // with the missing path dropped.
        assertEquals(listOf("Evening" to ids), playlists.map { it.name to it.songIds })
        assertEquals(true, "Evening" in driver.labels())
    }
}
