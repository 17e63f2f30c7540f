/*
 * Tests the player screens under Robolectric by pressing controls by their labels, reading the
 * labels back, and then checking the view model's player state and queue. Before each test, seed
 * stores three songs and starts the first with all three as its queue, so every test begins with
 * Alpha in the mini player. Drags that a click can't do go through modifier elements found in the
 * layout tree: the seek slider's element and a queue row's drag handle.
 */
package com.torneno.pixelplay.player

import android.os.Looper
import androidx.compose.material3.SliderElement
import androidx.compose.ui.node.LayoutNode
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.seedThreeSongs
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.model.Song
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
import org.robolectric.shadows.ShadowToast
import sh.calvin.reorderable.DragHandleElement

/** The modifier element of [type] on or below the first node of [kind] whose labels hold [label]. */
private fun <T : Any> LayoutNode.element(type: Class<T>, kind: String, label: String): T? =
    if (this.kind == kind && label in labels()) elementBelow(type)
    else children.firstNotNullOfOrNull { it.element(type, kind, label) }

/**
 * Checks this node's own modifier chain first and keeps the first element in chain order that is a
 * [type]. Only then does it search the children depth-first, in order. It gives null when nothing
 * in the subtree matches.
 */
private fun <T : Any> LayoutNode.elementBelow(type: Class<T>): T? =
    modifier.foldIn<T?>(null) { found, e -> found ?: type.takeIf { it.isInstance(e) }?.cast(e) }
        ?: children.firstNotNullOfOrNull { it.elementBelow(type) }

@RunWith(RobolectricTestRunner::class)
class PlayerSheetTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private lateinit var songs: List<Song>
    private lateinit var driver: AppDriver
    /**
     * These are read through the driver on each use, so they follow whichever activity the driver
     * holds now; current is null while no song is loaded.
     */
    private val model get() = driver.activity.playerViewModel
    private val current get() = model.stablePlayerState.value.currentSong?.title

    @Before
    fun seed() {
        songs = seedThreeSongs(app)
        driver = AppDriver()
        model.showAndPlaySong(songs[0], songs)
        driver.settle()
    }

    @Test
    fun miniPlayerShowsTheSongAndControlsIt() {
        assertTrue(driver.labels().containsAll(listOf("Alpha", "Pause", "Next")))
        driver.click("Pause")
        assertFalse(model.stablePlayerState.value.isPlaying)
        // After Pause the same button reads Play, so this resumes before skipping to Beta.
        driver.click("Play")
        driver.click("Next")
        assertEquals("Beta", current)
    }

    @Test
    fun fullPlayerControlsPlaybackAndModes() {
        // Clicking the title in the mini player opens the full player.
        driver.click("Alpha")
        // The album art and the title both name the song.
        assertEquals(2, driver.labels().count { it == "Alpha" })
        assertTrue(driver.labels().containsAll(listOf("Collapse player", "0:00 / 3:00", "Previous")))
        // Half of the 3:00 song is 1:30, which the label shows after settling.
        checkNotNull(driver.screen.element(SliderElement::class.java, "Slider", "Seek")).drag(0.5f)
        driver.settle()
        assertTrue("1:30 / 3:00" in driver.labels())
        driver.click("Next")
        driver.click("Previous")
        assertEquals("Alpha", current)
        driver.click("Toggle Repeat")
        driver.click("Toggle Repeat")
        // Repeat starts off, and two presses go from off to all to one.
        assertEquals(REPEAT_MODE_ONE, model.stablePlayerState.value.repeatMode)
        driver.click("Add to favorites")
        assertTrue("Remove from favorites" in driver.labels())
        driver.click("Collapse player")
        // Previous came with the full player, so its going away shows the sheet closed.
        assertFalse("Previous" in driver.labels())
    }

    @Test
    fun queueSheetReordersPlaysRemovesAndUndoes() {
        driver.click("Alpha")
        driver.click("Queue")
        // List index 0 is the top spacer: Gamma's row at 3 goes to Beta's place at 2.
        checkNotNull(driver.screen.element(DragHandleElement::class.java, "Row", "Gamma")).dragTo(2)
        driver.settle()
        assertEquals(listOf("Alpha", "Gamma", "Beta"), model.playerUiState.value.currentPlaybackQueue.map { it.title })
        driver.click("Gamma")
        assertEquals("Gamma", current)
        driver.click("Remove Beta")
        assertFalse("Remove Beta" in driver.labels())
        // Undo puts Beta back at its old place, index 2.
        driver.click("Undo")
        assertEquals(listOf("Alpha", "Gamma", "Beta"), model.playerUiState.value.currentPlaybackQueue.map { it.title })
        assertFalse("Undo" in driver.labels())
    }

    @Test
    fun songSheetQueuesTheSongAndSaysSo() {
        driver.click("Alpha")
        driver.click("Queue")
        driver.click("More options for Beta")
        driver.click("Play next")
        assertEquals("Will play next", ShadowToast.getTextOfLatestToast())
        // Play next inserts a second Beta right after the playing Alpha, and the queue keeps both
        // copies.
        assertEquals(listOf("Alpha", "Beta", "Beta", "Gamma"), model.playerUiState.value.currentPlaybackQueue.map { it.title })
    }

    @Test
    fun queueIsSavedAsAPlaylistOfTheSongsLeftSelected() {
        driver.click("Alpha")
        driver.click("Queue")
        driver.click("Save as playlist")
        // The queue and the player close first; the overlay follows a moment later.
        assertFalse("Collapse player" in driver.labels())
        // Moves the main looper's clock on by 255 ms so the delayed overlay can appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(255))
        driver.settle()
        driver.setValue("Playlist name", "Road")
        // Clicking Beta deselects it, leaving Alpha and Gamma to be saved in queue order as songs
        // 0 and 2.
        driver.click("Beta")
        driver.click("Add")
        // single fails unless exactly one playlist was saved.
        val playlist = runBlocking { app.userPreferencesRepository.userPlaylistsFlow.first() }.single()
        assertEquals("Road" to listOf(songs[0].id, songs[2].id), playlist.name to playlist.songIds)
        assertFalse("Save queue as playlist" in driver.labels())
    }
}
