package com.torneno.pixelplay

import android.os.Looper
import androidx.activity.compose.composition
import androidx.compose.animation.core.AnimationFrames
import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputElement
import androidx.compose.ui.input.pointer.touch
import androidx.compose.ui.node.LayoutNode
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Seeds the media store with Alpha, Beta and Gamma by Ann, syncs the library and marks the setup
 * done; returns the three songs by title.
 */
fun seedThreeSongs(app: PixelPlayApplication, durationMs: Long = 180_000): List<Song> = runBlocking {
    FakeMediaStoreProvider.install(app)
    val ids = listOf("Alpha", "Beta", "Gamma").map {
        FakeMediaStoreProvider.addSong(app, it, "Ann", "First Light", "/storage/music/$it.mp3", durationMs = durationMs)
    }
    app.librarySync.sync()
    app.userPreferencesRepository.setInitialSetupDone(true)
    app.musicRepository.getSongsByIds(ids.map(Long::toString)).first().sortedBy { it.title }
}

/** This node and all below it, depth first. */
fun LayoutNode.all(): Sequence<LayoutNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

/** Starts MainActivity under Robolectric and reads and clicks its screen as a user would. */
class AppDriver {
    init {
        AnimationFrames.reset()
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    // The controller's current activity: a new one after controller.recreate().
    val activity: MainActivity get() = controller.get()

    init {
        settle()
    }

    val screen: LayoutNode get() = checkNotNull(activity.composition).root

    fun labels(): List<String> = screen.labels()

    fun click(label: String) {
        check(screen.click(label)) { "Nothing to click labelled \"$label\" on:\n${screen.dump()}" }
        settle()
    }

    /** Sets the slider or text field labelled [label] to [value], as a user would drag or type. */
    fun setValue(label: String, value: Any) {
        check(screen.setValue(label, value)) { "Nothing takes a value labelled \"$label\" on:\n${screen.dump()}" }
        settle()
    }

    /**
     * Drags the nearest draggable node holding [label] by each of [deltas] (pixels, down is
     * positive) and lets go at [velocity] pixels a second.
     */
    fun drag(label: String, vararg deltas: Float, velocity: Float = 0f) {
        fun find(node: LayoutNode, above: DraggableElement?): DraggableElement? {
            val here = node.modifier.foldIn(above) { found, e -> e as? DraggableElement ?: found }
            if (node.label == label) return here
            return node.children.firstNotNullOfOrNull { find(it, here) }
        }
        checkNotNull(find(screen, null)) { "Nothing to drag holding \"$label\" on:\n${screen.dump()}" }.drag(*deltas, velocity = velocity)
        settle()
    }

    /**
     * Puts a finger on the first node with pointer input in the smallest part of the screen that
     * holds [label], moves it through [points] (pixels in that node) and lifts it.
     */
    fun touch(label: String, vararg points: Offset) {
        fun LayoutNode.handlesTouch(): LayoutNode? =
            takeIf { modifier.foldIn(false) { found, e -> found || e is PointerInputElement } }
                ?: children.firstNotNullOfOrNull { it.handlesTouch() }
        fun LayoutNode.pathTo(): List<LayoutNode>? =
            if (this.label == label) listOf(this) else children.firstNotNullOfOrNull { it.pathTo() }?.let { listOf(this) + it }
        val node = checkNotNull(screen.pathTo()?.asReversed()?.firstNotNullOfOrNull { it.handlesTouch() }) {
            "Nothing to touch near \"$label\" on:\n${screen.dump()}"
        }
        touch(node.modifier, *points)
        settle()
    }

    /**
     * Runs the main looper until the screen has not changed for a while, giving background work
     * (settings, database) time to come back, however busy the machine is.
     */
    fun settle() {
        var last = ""
        var stableSince = System.nanoTime()
        val deadline = stableSince + 20_000_000_000L
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Running animations move on with the clock, a frame at a time, until they end.
            while (AnimationFrames.running > 0 && System.nanoTime() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AnimationFrames.FRAME_MS))
            }
            val now = screen.dump()
            // An empty screen is still waiting for the stored settings.
            if (now != last || screen.children.isEmpty()) {
                last = now
                stableSince = System.nanoTime()
            } else if (System.nanoTime() - stableSince > 200_000_000L) {
                return
            }
            Thread.sleep(10)
        }
    }
}
