/*
 * Drives the library screen through AppDriver after seeding three songs by two artists in Rock and
 * Jazz folders under Music. Every test starts on Library's song list, clicks labels and then
 * checks the labels on screen or the player view model's state. The tests cover switching tabs,
 * opening albums and artists, walking folders, sorting, actions from the song sheet, editing
 * metadata and refreshing after the media store changes.
 */
package com.torneno.pixelplay.library

import androidx.compose.ui.node.LayoutNode
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Depth-first search: returns this node if its kind matches, otherwise the first match among the
 * children in order, or null when none matches.
 */
private fun LayoutNode.first(kind: String): LayoutNode? =
    if (this.kind == kind) this else children.firstNotNullOfOrNull { it.first(kind) }

@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var driver: AppDriver
    /**
     * A getter, so it always reads the view model of the activity the driver currently holds.
     */
    private val model get() = driver.activity.playerViewModel
    /**
     * Alphabetical order, which the default song list is expected to match (see
     * songsSortFromTheSortSheet).
     */
    private val titles = listOf("Blue Hour", "Morning Run", "Night Drive")

    @Before
    fun seed() {
        runBlocking {
            FakeMediaStoreProvider.install(app)
            FakeMediaStoreProvider.addSong(app, "Morning Run", "Ann Lee", "First Light", "/storage/emulated/0/Music/Rock/morning_run.mp3", genre = "Rock")
            FakeMediaStoreProvider.addSong(app, "Night Drive", "Ann Lee", "First Light", "/storage/emulated/0/Music/Rock/night_drive.mp3", genre = "Rock")
            FakeMediaStoreProvider.addSong(app, "Blue Hour", "The Tides", "Harbour", "/storage/emulated/0/Music/Jazz/blue_hour.mp3", genre = "Jazz")
            app.librarySync.sync()
            app.userPreferencesRepository.setInitialSetupDone(true)
        }
        // The driver is built only after sync and setInitialSetupDone, so its activity starts with
        // the library already filled.
        driver = AppDriver()
        driver.click("Library")
    }

    @Test
    fun tabsSwitchFromTheTabRowAndTheSwitcherSheet() {
        assertTrue(driver.labels().containsAll(titles))
        driver.click("Library")
        // The click is scoped to the first LazyVerticalGrid, expected to be on screen after
        // clicking Library again, so it cannot hit another "Artists" label; the grid is checked to
        // be gone afterwards.
        checkNotNull(driver.screen.first("LazyVerticalGrid")).click("Artists")
        driver.settle()
        assertTrue(driver.labels().containsAll(listOf("Ann Lee", "The Tides")))
        assertTrue(driver.screen.first("LazyVerticalGrid") == null)
        driver.click("Albums")
        assertTrue(driver.labels().containsAll(listOf("First Light", "Harbour")))
        // The Albums tab shows albums, not the song rows.
        assertFalse(driver.labels().contains("Morning Run"))
        driver.click("Back")
        // Back leaves the library for a screen showing "Daily Mix".
        assertTrue(driver.labels().contains("Daily Mix"))
    }

    @Test
    fun albumAndArtistOpenFromTheirTabs() {
        driver.click("Albums")
        driver.click("Harbour")
        assertTrue(driver.labels().containsAll(listOf("Harbour", "Blue Hour")))
        assertFalse(driver.labels().contains("Morning Run"))
        driver.click("Back")
        driver.click("Artists")
        driver.click("Ann Lee")
        assertTrue(driver.labels().containsAll(listOf("Ann Lee", "Morning Run", "Night Drive")))
        assertFalse(driver.labels().contains("Blue Hour"))
    }

    @Test
    fun foldersOpenGoUpAndOpenAsPlaylist() {
        driver.click("Folders")
        assertTrue(driver.labels().containsAll(listOf("Jazz", "Rock")))
        driver.click("Rock")
        assertTrue(driver.labels().containsAll(listOf("Morning Run", "Night Drive")))
        assertFalse(driver.labels().contains("Jazz"))
        driver.click("Go up")
        assertTrue(driver.labels().containsAll(listOf("Jazz", "Rock")))
        // The breadcrumb leads back to the top folder.
        driver.click("Rock")
        // Takes the three labels from "Go to root" on: the root button, then Music, then Rock,
        // following the seeded path .../Music/Rock.
        assertEquals(listOf("Go to root", "Music", "Rock"), driver.labels().subList(driver.labels().indexOf("Go to root"), driver.labels().indexOf("Go to root") + 3))
        driver.click("Go to root")
        assertTrue(driver.labels().containsAll(listOf("Jazz", "Rock")))
        driver.click("Open Jazz as playlist")
        // "1 songs" is the count label exactly as rendered for Jazz's single song.
        assertTrue(driver.labels().containsAll(listOf("Jazz", "1 songs", "Blue Hour")))
        driver.click("Blue Hour")
        // Tapping a song in the folder playlist starts it playing.
        assertEquals("Blue Hour", model.stablePlayerState.value.currentSong?.title)
    }

    @Test
    fun songsSortFromTheSortSheet() {
        // Filtering to the titles leaves out other labels, so only the song order is compared.
        assertEquals(titles, driver.labels().filter { it in titles })
        driver.click("Sort Options")
        driver.click("Title (Z-A)")
        assertEquals(titles.reversed(), driver.labels().filter { it in titles })
        // Choosing a sort closes the sheet, so its "Sort songs" title is gone.
        assertFalse(driver.labels().contains("Sort songs"))
    }

    @Test
    fun theSongSheetLeadsToTheSongsAlbum() {
        driver.click("More options")
        driver.click("Go to album")
        // The first "More options" belongs to Blue Hour, the first title in order, so the album
        // screen opens on Harbour: Back, album, artist, then its song.
        assertEquals(listOf("Back", "Harbour", "The Tides", "Blue Hour"), driver.labels().take(4))
    }

    @Test
    fun theSongSheetEditsTheSongsMetadata() {
        driver.click("More options")
        driver.click("Edit metadata")
        driver.setValue("Title", "Blue Moment")
        driver.setValue("Album", "Low Tide")
        driver.click("Save")
        // Real time is given for the save to finish before settling, since settle alone may return
        // before it lands.
        Thread.sleep(300)
        driver.settle()
        assertFalse(driver.labels().contains("Edit song"))
        // The row subtitle joins artist and album with " · ".
        assertTrue(driver.labels().containsAll(listOf("Blue Moment", "The Tides · Low Tide")))
        // The media store holds the new tags, so a rescan keeps them.
        runBlocking { app.librarySync.sync() }
        driver.settle()
        driver.click("Albums")
        assertTrue(driver.labels().containsAll(listOf("First Light", "Low Tide")))
        assertFalse(driver.labels().contains("Harbour"))
    }

    @Test
    fun refreshReadsTheLibraryAgain() {
        // Added after the driver was built, so the shown list lacks it until a refresh reads the
        // store again.
        FakeMediaStoreProvider.addSong(app, "Late Tram", "The Tides", "Harbour", "/storage/emulated/0/Music/Jazz/late_tram.mp3")
        assertFalse(driver.labels().contains("Late Tram"))
        driver.click("Pull to refresh")
        Thread.sleep(300)
        driver.settle()
        assertTrue(driver.labels().contains("Late Tram"))
    }
}
