package com.torneno.pixelplay.player

import android.os.Looper
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.seedThreeSongs
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.model.Song
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The parts of the player sheet that move: the queue sheet and the full player's delayed sections. */
@RunWith(RobolectricTestRunner::class)
class PlayerSheetMotionTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var songs: List<Song>
    private lateinit var driver: AppDriver
    private val sheetHeight get() = app.resources.displayMetrics.heightPixels.toFloat()

    @Before
    fun seed() {
        songs = seedThreeSongs(app)
        driver = AppDriver()
    }

    private fun openQueue(current: Song) {
        driver.activity.playerViewModel.showAndPlaySong(current, songs)
        driver.settle()
        driver.click(current.title)
        driver.click("Queue")
    }

    @Test
    fun queueSheetSlidesOpenAndAway() {
        openQueue(songs[0])
        assertTrue("Close queue" in driver.labels())
        driver.click("Close queue")
        assertFalse("Close queue" in driver.labels())
        driver.click("Queue")
        assertTrue("Close queue" in driver.labels())
        // The queue goes with the full player.
        driver.click("Collapse player")
        assertFalse("Close queue" in driver.labels())
    }

    @Test
    fun draggedSheetSpringsBackOrGoesOnceLetGo() {
        openQueue(songs[0])
        // A third of the way down springs back open; past half way the sheet goes.
        driver.drag("Queue", sheetHeight / 6, sheetHeight / 6)
        assertTrue("Close queue" in driver.labels())
        driver.drag("Queue", sheetHeight / 3, sheetHeight / 3)
        assertFalse("Close queue" in driver.labels())
        // A quick flick down closes it from a short drag too.
        driver.click("Queue")
        driver.drag("Queue", sheetHeight / 10, velocity = 3000f)
        assertFalse("Close queue" in driver.labels())
    }

    @Test
    fun queueOpensScrolledToTheCurrentSong() {
        openQueue(songs[2])
        assertTrue("More options for Gamma" in driver.labels())
        assertFalse("More options for Alpha" in driver.labels())
    }

    @Test
    fun delayedControlsShowOnceTheSheetPassesTheThreshold() {
        runBlocking { app.userPreferencesRepository.setDelayControls(true) }
        driver.activity.playerViewModel.showAndPlaySong(songs[0], songs)
        driver.settle()
        // The sheet has just started to expand: the controls wait, the rest shows.
        driver.screen.click("Alpha")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(driver.labels().containsAll(listOf("Collapse player", "Seek", "Queue")))
        assertFalse("Previous" in driver.labels())
        driver.settle()
        assertTrue("Previous" in driver.labels())
    }
}
