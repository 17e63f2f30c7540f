/*
 * Builds a two-song library through the fake media store and the library sync. Then, for each of
 * three widget receivers, it plays Alpha, sends that receiver an update for its own widget id and
 * checks what the widget host shows. Pressing the widget's Next must move both the player and the
 * widget's text on to Beta.
 */
package com.torneno.pixelplay.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.glance.appwidget.WidgetHost
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import com.torneno.pixelplay.ui.glancewidget.BarWidget4x1Receiver
import com.torneno.pixelplay.ui.glancewidget.ControlWidget4x2Receiver
import com.torneno.pixelplay.ui.glancewidget.GridWidget2x2Receiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication

    @Test
    fun eachWidgetShowsThePlayingSongAndItsNextButtonSkips() {
        lateinit var songs: List<Song>
        runBlocking {
            FakeMediaStoreProvider.install(app)
            val ids = listOf("Alpha", "Beta").map {
                FakeMediaStoreProvider.addSong(app, it, "Ann", "First Light", "/storage/music/$it.mp3")
            }
            app.librarySync.sync()
            app.userPreferencesRepository.setInitialSetupDone(true)
            // Sorted by title, so songs[0] is Alpha whatever order the repository returns.
            songs = app.musicRepository.getSongsByIds(ids.map(Long::toString)).first().sortedBy { it.title }
        }
        val driver = AppDriver()
        val model = driver.activity.playerViewModel
        val receivers = listOf(BarWidget4x1Receiver::class.java, ControlWidget4x2Receiver::class.java, GridWidget2x2Receiver::class.java)
        receivers.forEachIndexed { index, receiver ->
            val widgetId = index + 1
            // Restarts Alpha each round, since the last round left Beta playing.
            model.showAndPlaySong(songs[0], songs)
            app.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, receiver)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
            )
            driver.settle()
            // A getter, so each use reads the widget as last shown, including after Next; null
            // fails and names the receiver.
            val widget = { checkNotNull(WidgetHost.shown(widgetId)) { "${receiver.simpleName} showed nothing" } }
            assertTrue(widget().dump(), widget().labels().containsAll(listOf("Alpha", "Ann", "Pause")))
            // click tells whether a Next node was found and clicked.
            assertTrue(widget().click("Next"))
            driver.settle()
            assertEquals("Beta", model.stablePlayerState.value.currentSong?.title)
            assertTrue(widget().dump(), "Beta" in widget().labels())
        }
    }
}
