package com.torneno.pixelplay

import android.Manifest
import androidx.compose.ui.node.LayoutNode
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        driver.controller.pause().resume()
        driver.settle()
    }

    private fun LayoutNode.findButton(label: String): LayoutNode? =
        if (clickHandler != null && label in labels()) this else children.firstNotNullOfOrNull { it.findButton(label) }

    private fun LayoutNode.hasIcon(): Boolean = kind == "Icon" || children.any { it.hasIcon() }

    @Test
    fun eachPageShowsItsRequestAndItsButton() {
        val driver = AppDriver()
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
        pages.forEachIndexed { index, (title, button) ->
            if (index > 0) driver.click("Siguiente")
            assertTrue(driver.screen.dump(), title in driver.labels() && driver.screen.findButton(button) != null)
        }
    }

    @Test
    fun grantingTheMediaPermissionTurnsItsButtonIntoACheck() {
        val driver = AppDriver()
        driver.click("Siguiente")
        assertFalse(driver.screen.findButton("Grant permission")!!.hasIcon())
        driver.click("Grant permission")
        val request = shadowOf(driver.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())

        grantMediaPermission(driver)
        assertTrue(driver.screen.findButton("Permission granted")!!.hasIcon())
    }

    @Test
    fun choosingTheLibraryLayoutStoresIt() {
        val driver = AppDriver()
        repeat(5) { driver.click("Siguiente") }
        driver.click("Compact pill")

        val stored = runBlocking { app.userPreferencesRepository.libraryNavigationModeFlow.first() }
        assertEquals(UserPreferencesRepository.LIBRARY_NAVIGATION_PILL, stored)
        assertEquals(listOf("Selected", "Compact pill"), driver.screen.findButton("Compact pill")!!.labels())
    }

    @Test
    fun finishingNeedsTheMediaPermissionThenOpensTheMainScreenForGood() {
        val driver = AppDriver()
        repeat(7) { driver.click("Siguiente") }
        driver.click("Finalizar")
        assertTrue(driver.labels().contains("Battery optimization"))

        grantMediaPermission(driver)
        driver.click("Finalizar")
        assertFalse(driver.screen.dump(), driver.labels().any { it == "Battery optimization" || it.startsWith("Step") })
        assertTrue(runBlocking { app.userPreferencesRepository.initialSetupDoneFlow.first() })

        driver.controller.recreate()
        driver.settle()
        assertFalse(driver.screen.dump(), driver.labels().any { it == "Welcome" || it == "Let's Go!" })
    }
}
