/*
 * Tests playlist creation, editing, making a playlist from a song selection, adding from the song
 * sheet, and playing a playlist in its chosen order. Each test seeds three songs, syncs the
 * library, opens Library and Playlists, then drives the UI. It checks the result through the
 * stored playlists read from userPlaylistsFlow, and sometimes through the labels on screen.
 */
package com.torneno.pixelplay.library

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.glance.GlanceThemeLambda
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var driver: AppDriver
    private val titles = listOf("Blue Hour", "Morning Run", "Night Drive")

    /**
     * Blocks for the first value of the stored playlists, so each call reads what storage holds at
     * that moment.
     */
    private fun stored(): List<Playlist> = runBlocking { app.userPreferencesRepository.userPlaylistsFlow.first() }

    /**
     * Looks up a song's id by title among the view model's songs; first throws
     * NoSuchElementException when no title matches.
     */
    private fun songId(title: String) = driver.activity.playerViewModel.allSongs.value.first { it.title == title }.id

    @Before
    fun seed() {
        runBlocking {
            FakeMediaStoreProvider.install(app)
            FakeMediaStoreProvider.addSong(app, "Morning Run", "Ann Lee", "First Light", "/storage/emulated/0/Music/Rock/morning_run.mp3")
            FakeMediaStoreProvider.addSong(app, "Night Drive", "Ann Lee", "First Light", "/storage/emulated/0/Music/Rock/night_drive.mp3")
            FakeMediaStoreProvider.addSong(app, "Blue Hour", "The Tides", "Harbour", "/storage/emulated/0/Music/Jazz/blue_hour.mp3")
            app.librarySync.sync()
            app.userPreferencesRepository.setInitialSetupDone(true)
        }
        driver = AppDriver()
        driver.click("Library")
        driver.click("Playlists")
    }

    /**
     * Walks the three-step wizard: a name, a Blue colour cover, all three songs picked in title
     * order, then Save.
     */
    private fun createRoadTrip() {
        driver.click("New playlist")
        driver.setValue("Playlist name", "Road Trip")
        driver.click("Next")
        driver.click("Colour")
        driver.click("Blue")
        driver.click("Next")
        titles.forEach { driver.click(it) }
        driver.click("Save")
    }

    @Test
    fun aPlaylistWithAColourCoverAndThreeSongsStaysInTheLibrary() {
        createRoadTrip()
        val playlist = stored().single()
        assertEquals("Road Trip", playlist.name)
        // toInt is needed because the hex literal exceeds Int.MAX_VALUE and so is a Long.
        assertEquals(0xFF1E88E5.toInt(), playlist.coverColorArgb)
        // The wizard never picks a shape, so this is the shape stored when none is chosen.
        assertEquals("Circle", playlist.coverShapeType)
        // Songs are expected in the same order as the view model's song list.
        assertEquals(driver.activity.playerViewModel.allSongs.value.map { it.id }, playlist.songIds)
        // Finishing the activity and building a new driver shows that the playlist is read back
        // from storage, not kept in the old screen.
        driver.activity.finish()
        driver = AppDriver()
        driver.click("Library")
        driver.click("Playlists")
        assertTrue(driver.labels().contains("Road Trip"))
    }

    @Test
    fun editingChangesTheNameAndCover() {
        createRoadTrip()
        driver.click("Road Trip")
        driver.click("Edit playlist")
        driver.setValue("Playlist name", "Night Trip")
        driver.click("Next")
        driver.click("Image")
        driver.click("Pick image")
        // The picker hands back a file that the content resolver serves.
        val file = File(app.cacheDir, "cover.png")
        // A 40×30 PNG, so the crop screen's "Cover image 40×30" label identifies this very image.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shadow = shadowOf(driver.activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Polls at most 100 times with 50 ms sleeps (about 5 s), settling until the cropper shows
        // the decoded image.
        repeat(100) { if ("Cover image 40×30" !in driver.labels()) { Thread.sleep(50); driver.settle() } }
        assertTrue(driver.labels().contains("Cover image 40×30"))
        driver.click("Done cropping")
        driver.click("Save")
        val playlist = stored().single()
        assertEquals("Night Trip", playlist.name)
        assertEquals(Uri.fromFile(file).toString(), playlist.coverImageUri)
        // Switching to an image cover clears the stored colour, while the three songs stay.
        assertEquals(null, playlist.coverColorArgb)
        assertEquals(3, playlist.songIds.size)
        assertTrue(driver.labels().contains("Night Trip"))
    }

    @Test
    fun aPlaylistIsMadeFromASelectionOfSongs() {
        driver.click("New playlist from songs")
        driver.setValue("Playlist name", "Evening")
        driver.click("Night Drive")
        driver.click("Blue Hour")
        driver.click("Add")
        // Night Drive is clicked first, yet Blue Hour is expected first, so the stored order does
        // not follow the click order.
        assertEquals(listOf(songId("Blue Hour"), songId("Night Drive")), stored().single().songIds)
        assertTrue(driver.labels().contains("Evening"))
    }

    @Test
    fun aSelectionThatMatchesNoSongMakesNoPlaylist() {
        // Invoked directly with the library songs, the playlist view model, a name and an id set
        // that matches no song; nothing must be stored.
        GlanceThemeLambda(driver.activity.playerViewModel.allSongs.value, driver.activity.playlistViewModel, 24)("Nothing", setOf("missing"))
        driver.settle()
        assertTrue(stored().isEmpty())
    }

    @Test
    fun theSongSheetAddsASongToAPlaylist() {
        // Made through the view model rather than the wizard, so the playlist starts with no
        // songs.
        driver.activity.playlistViewModel.createPlaylist("Road Trip")
        driver.click("Songs")
        // The first "More options" on the Songs tab belongs to Blue Hour, the only song expected
        // in the playlist.
        driver.click("More options")
        driver.click("Add to playlist")
        driver.click("Road Trip")
        assertEquals(listOf(songId("Blue Hour")), stored().single().songIds)
    }

    @Test
    fun thePlaylistPlaysInItsOrder() {
        createRoadTrip()
        driver.click("Road Trip")
        // Picking an order on the playlist screen saves it per playlist; the loop settles up to
        // 100 times until that map is non-empty.
        driver.click("Title (Z-A)")
        val modes = { runBlocking { app.userPreferencesRepository.playlistSongOrderModesFlow.first() } }
        repeat(100) { if (modes().isEmpty()) driver.settle() }
        driver.click("Play it")
        val state = driver.activity.playerViewModel
        assertEquals("Night Drive", state.stablePlayerState.value.currentSong?.title)
        // The queue is the whole playlist in Z-A order, starting from Night Drive.
        assertEquals(titles.reversed(), state.playerUiState.value.currentPlaybackQueue.map { it.title })
        assertEquals("song_title_za", modes().values.single())
    }
}
