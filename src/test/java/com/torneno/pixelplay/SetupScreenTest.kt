/*
 * Walks the first-run setup pager with AppDriver, clicking Siguiente to move one page forward. It
 * checks each page's title and button, the permission and settings intents the pages raise, and
 * the preferences they store. Permission answers are simulated by granting through the shadow
 * application and then pausing and resuming the activity. Stored values are awaited on their
 * flows, because they are written in the background.
 */
package com.torneno.pixelplay

import android.Manifest
import android.os.Environment
import androidx.compose.ui.node.LayoutNode
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupScreenTest {

    private val app get() = RuntimeEnvironment.getApplication() as PixelPlayApplication

    // The permission dialog answers: the grant is made and the activity resumes.
    private fun grantMediaPermission(driver: AppDriver) {
        // The grant is made before the pause and resume, so it is already in place when the
        // activity comes back.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        driver.controller.pause().resume()
        driver.settle()
    }

    // Settings are written in the background: waits until the stored value is the expected one.
    private fun <T> awaitStored(flow: Flow<T>, expected: T) = runBlocking { withTimeout(20_000) { flow.first { it == expected } } }

    // The main screen: something shows, and nothing of the setup.
    private fun showsMainScreen(driver: AppDriver) = driver.screen.children.isNotEmpty() &&
        driver.labels().none { it in listOf("Let's Go!", "Welcome", "Battery optimization") || it.startsWith("Step") }

    /**
     * Depth first: the first node with a click handler whose subtree holds the label. A clickable
     * parent is returned before its children.
     */
    private fun LayoutNode.findButton(label: String): LayoutNode? =
        if (clickHandler != null && label in labels()) this else children.firstNotNullOfOrNull { it.findButton(label) }

    /**
     * Checks whether an Icon node appears anywhere in this subtree.
     */
    private fun LayoutNode.hasIcon(): Boolean = kind == "Icon" || children.any { it.hasIcon() }

    @Test
    fun eachPageShowsItsRequestAndItsButton() {
        val driver = AppDriver()
        // The pages in order. Welcome shows first, so page i is reached after i clicks of
        // Siguiente.
        val pages = listOf(
            "Welcome" to "Siguiente",
            "Music access" to "Grant permission",
            "Notifications" to "Grant permission",
            "All files access" to "Permission granted",
            "Music folders" to "Confirm",
            "Library layout" to "Compact pill",
            "Alarms" to "Grant permission",
            "Battery optimization" to "Grant permission",
        )
        // Each page gets one more Siguiente click than the page before it, and the dump is shown
        // if its title or button is missing.
        pages.forEachIndexed { index, (title, button) ->
            if (index > 0) driver.click("Siguiente")
            assertTrue(driver.screen.dump(), title in driver.labels() && driver.screen.findButton(button) != null)
        }
    }

    @Test
    fun grantingTheMediaPermissionTurnsItsButtonIntoACheck() {
        val driver = AppDriver()
        driver.click("Siguiente")
        // Before the grant, the button has no icon; afterwards it becomes "Permission granted"
        // with one.
        assertFalse(driver.screen.findButton("Grant permission")!!.hasIcon())
        driver.click("Grant permission")
        val request = shadowOf(driver.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())

        grantMediaPermission(driver)
        assertTrue(driver.screen.findButton("Permission granted")!!.hasIcon())
    }

    @Test
    fun theAlarmsPageButtonOpensThisAppsExactAlarmSettings() {
        val driver = AppDriver()
        // Six clicks lead to index 6 in the page list, the Alarms page.
        repeat(6) { driver.click("Siguiente") }
        driver.click("Grant permission")
        val intent = shadowOf(driver.activity).nextStartedActivity
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", intent.action)
        // The data URI names this app's package, so the system opens this app's own exact-alarm
        // setting.
        assertEquals("package:com.torneno.pixelplay", intent.dataString)
    }

    @Test
    fun aFolderChosenInTheSetupIsTheOneTheLibraryShows() {
        // Two folders with one song each, Music and Podcasts. Only Music is chosen in the setup.
        val storage = Environment.getExternalStorageDirectory()
        FakeMediaStoreProvider.install(app)
        listOf("Music" to "First Light", "Podcasts" to "Talk Show").forEach { (folder, album) ->
            File(storage, folder).mkdirs()
            FakeMediaStoreProvider.addSong(app, "$album song", "Ann", album, "${storage.path}/$folder/track.mp3")
        }
        val driver = AppDriver()
        // Four clicks lead to the Music folders page, index 4.
        repeat(4) { driver.click("Siguiente") }
        driver.click("Select Music")
        driver.click("Confirm")
        // Confirm moves on to the next page, Library layout.
        assertTrue(driver.labels().contains("Library layout"))
        grantMediaPermission(driver)
        // From Library layout, index 5, two clicks reach Battery optimization, the last page,
        // where Finalizar shows.
        repeat(2) { driver.click("Siguiente") }
        driver.click("Finalizar")
        awaitStored(app.userPreferencesRepository.initialSetupDoneFlow, true)

        // A sync after the setup lists only the album from the chosen folder.
        val albums = runBlocking { app.librarySync.sync(); app.musicRepository.getAllAlbumsOnce() }
        assertEquals(listOf("First Light"), albums.map { it.title })
    }

    @Test
    fun choosingTheLibraryLayoutStoresIt() {
        val driver = AppDriver()
        // Five clicks lead to Library layout.
        repeat(5) { driver.click("Siguiente") }
        driver.click("Compact pill")

        awaitStored(app.userPreferencesRepository.libraryNavigationModeFlow, UserPreferencesRepository.LIBRARY_NAVIGATION_PILL)
        driver.settle()
        // The chosen option's button reads "Selected" before its own label.
        assertEquals(listOf("Selected", "Compact pill"), driver.screen.findButton("Compact pill")!!.labels())
    }

    @Test
    fun finishingNeedsTheMediaPermissionThenOpensTheMainScreenForGood() {
        val driver = AppDriver()
        // Finalizar is clicked before the media permission is granted, and the pager stays on its
        // last page.
        repeat(7) { driver.click("Siguiente") }
        driver.click("Finalizar")
        assertTrue(driver.labels().contains("Battery optimization"))

        grantMediaPermission(driver)
        driver.click("Finalizar")
        awaitStored(app.userPreferencesRepository.initialSetupDoneFlow, true)
        driver.settle()
        assertTrue(driver.screen.dump(), showsMainScreen(driver))

        // A recreated activity still opens the main screen, because the stored setup flag is read
        // again.
        driver.controller.recreate()
        driver.settle()
        assertTrue(driver.screen.dump(), showsMainScreen(driver))
    }
}
