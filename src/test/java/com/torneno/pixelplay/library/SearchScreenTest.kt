/*
 * Tests the search screen after seeding three songs, two in the genre Hard Rock and one in Jazz.
 * Each test opens Search, then submits queries or clicks genres and checks the labels and the
 * player state. The tests cover filtering results by chip, playing a result within its group, the
 * recent search history and its database table, and a genre screen that groups its songs.
 */
package com.torneno.pixelplay.library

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

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var driver: AppDriver
    /**
     * A getter, so it reads the view model of the driver's current activity.
     */
    private val model get() = driver.activity.playerViewModel

    @Before
    fun seed() {
        runBlocking {
            FakeMediaStoreProvider.install(app)
            FakeMediaStoreProvider.addSong(app, "Morning Run", "Ann Lee", "First Light", "/storage/emulated/0/Music/Rock/morning_run.mp3", genre = "Hard Rock")
            FakeMediaStoreProvider.addSong(app, "Night Drive", "Ann Lee", "Night Light", "/storage/emulated/0/Music/Rock/night_drive.mp3", genre = "Hard Rock")
            FakeMediaStoreProvider.addSong(app, "Blue Hour", "The Tides", "Harbour", "/storage/emulated/0/Music/Jazz/blue_hour.mp3", genre = "Jazz")
            app.librarySync.sync()
            app.userPreferencesRepository.setInitialSetupDone(true)
        }
        driver = AppDriver()
        driver.click("Search")
    }

    /**
     * Types the query and submits it; submitting is what adds the query to the history checked
     * below.
     */
    private fun search(query: String) {
        driver.setValue("Search", query)
        driver.click("Submit search")
    }

    @Test
    fun aResultPlaysWithinItsGroup() {
        search("Night")
        // A chip and a group header each.
        assertEquals(2, driver.labels().count { it == "Albums" })
        assertTrue(driver.labels().contains("Night Drive"))
        assertFalse(driver.labels().contains("Morning Run"))
        driver.click("Songs")
        // With the Songs chip chosen, only the Albums chip is left and its group header is gone.
        assertEquals(1, driver.labels().count { it == "Albums" })
        driver.click("Night Drive")
        assertEquals("Night Drive", model.stablePlayerState.value.currentSong?.title)
        // The queue holds only the tapped result, not the whole library.
        assertEquals(listOf("Night Drive"), model.playerUiState.value.currentPlaybackQueue.map { it.title })
    }

    @Test
    fun submittedQueriesFillTheHistoryAndClearAllEmptiesIt() {
        // A blank query is submitted and is expected to leave no history at all.
        search("   ")
        driver.click("Clear search")
        assertFalse(driver.labels().contains("Recent searches"))
        search("Blue")
        search("Night")
        driver.click("Clear search")
        // The five labels from the header show the newest query first, with a Remove button beside
        // each entry (Night's is in range).
        assertEquals(listOf("Recent searches", "Clear all", "Night", "Remove Night", "Blue"), driver.labels().subList(driver.labels().indexOf("Recent searches"), driver.labels().indexOf("Recent searches") + 5))
        driver.click("Clear all")
        assertFalse(driver.labels().contains("Recent searches"))
        // The history table itself must be empty, not just the list on screen.
        assertTrue(runBlocking { app.database.searchHistoryDao().getAll() }.isEmpty())
    }

    @Test
    fun aGenreShowsItsSongsUnderArtistAndAlbum() {
        // The id has a space, which the route carries encoded.
        driver.click("Hard Rock")
        // The artist, then each album and its songs; each song row names its artist too.
        assertEquals(
            listOf("Ann Lee", "First Light", "Morning Run", "Ann Lee", "Night Light", "Night Drive", "Ann Lee"),
            driver.labels().filter { it in listOf("Ann Lee", "First Light", "Morning Run", "Night Light", "Night Drive", "Blue Hour") },
        )
    }
}
