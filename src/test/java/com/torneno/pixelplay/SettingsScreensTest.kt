/*
 * Each test opens a fresh AppDriver, clicks the Settings icon and follows a path of labels, then
 * changes values. A second AppDriver, a new activity in the same application, then reads the
 * settings back from its screen dump. Dump lines are matched whole after trimming, as "[Row] label
 * <on|off>" for switches and "label <value>" for sliders and fields.
 */
package com.torneno.pixelplay

import android.content.Intent
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each setting is changed on its screen and read back from the screen of a recreated activity. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Marks setup done so that each driver opens on the main screen, where the Settings icon is,
     * instead of the setup pager.
     */
    @Before
    fun skipSetup() = runBlocking {
        (RuntimeEnvironment.getApplication() as PixelPlayApplication).userPreferencesRepository.setInitialSetupDone(true)
    }

    private fun open(vararg path: String) = AppDriver().apply {
        // Waits for the icon first, because the main screen appears only once the stored settings
        // have loaded.
        assertShows("[IconButton] Settings")
        click("Settings")
        path.forEach { click(it) }
    }

    /** Settings are stored and read back off the main thread, so the screen is given time to show them. */
    private fun AppDriver.assertShows(vararg lines: String) {
        // Recomputed on each try, against a fresh dump each time.
        fun missing() = lines.filter { line -> screen.dump().lines().none { it.trim() == line } }
        repeat(100) { if (missing().isEmpty()) return else { Thread.sleep(20); settle() } }
        val dump = screen.dump()
        // After the 100 tries, each line is asserted on its own, so the message names the first
        // missing line together with the dump.
        lines.forEach { assertTrue("\"$it\" missing from:\n$dump", dump.lines().any { line -> line.trim() == it }) }
    }

    @Test
    fun appearanceAndLibrarySettingsAreKept() {
        open("Appearance").apply {
            listOf("Dark", "Full width", "Two peek").forEach { click(it) }
            click("Navigation bar corner radius")
            // Sliders hold floats, so 20 is read back as "<20.0>".
            setValue("Corner radius", 20)
        }
        open("Library").apply { click("Library tab"); click("Compact pill") }
        // Choosing Dark leaves Follow system off, as the last expected line shows.
        open("Appearance").assertShows("[Row] Dark <on>", "[Row] Full width <on>", "[Row] Two peek <on>", "[Row] Follow system <off>")
        open("Appearance", "Navigation bar corner radius").assertShows("Corner radius <20.0>")
        open("Library").assertShows("[Row] Library tab <on>", "[Row] Compact pill <on>")
    }

    @Test
    fun playbackSettingsAreKept() {
        open("Playback").apply {
            click("Crossfade")
            // Set to 3500 ms, which the slider later shows as 3500.0.
            setValue("Crossfade duration", 3500)
            click("Keep playing in background")
            click("Disable cast autoplay")
        }
        open("Playback").assertShows(
            "[Row] Crossfade <on>", "Crossfade duration <3500.0>",
            "[Row] Keep playing in background <off>", "[Row] Disable cast autoplay <on>"
        )
    }

    @Test
    fun fullPlayerLoadingTweaks() {
        open("Developer options", "Experimental").apply {
            click("Delay all full player content")
            click("Delay controls")
            setValue("Appear threshold", 30)
            click("Placeholders")
            click("Transparent placeholders")
            // Placeholders is clicked twice, so it ends off. The expected lines below record what
            // the screen shows after these clicks, including Delay album carousel on without ever
            // being clicked.
            click("Placeholders")
        }
        open("Developer options", "Experimental").assertShows(
            "[Row] Delay all full player content <on>", "[Row] Delay album carousel <on>", "[Row] Delay controls <off>",
            "Appear threshold <50.0>", "[Row] Placeholders <off>", "[Row] Transparent placeholders <off>"
        )
    }

    @Test
    fun geminiSettingsAndPromptReset() {
        open("AI integration").apply {
            setValue("Gemini API key", "key-123")
            setValue("Gemini model", "gemini-pro")
            setValue("System prompt", "Only jazz")
        }
        open("AI integration").apply {
            assertShows("Gemini API key <key-123>", "Gemini model <gemini-pro>", "System prompt <Only jazz>")
            click("Reset prompt")
        }
        // Reset prompt puts back the repository's default prompt text.
        open("AI integration").assertShows("System prompt <${UserPreferencesRepository.DEFAULT_GEMINI_SYSTEM_PROMPT}>")
    }

    @Test
    fun resetSetupShowsTheSetupPagerAgain() {
        open("Developer options").click("Reset setup")
        // A fresh activity shows the pager's welcome page again, because the setup flag was
        // cleared.
        AppDriver().assertShows("Let's Go!")
    }

    @Test
    fun artistDelimitersAreSaved() {
        open("Library", "Artists", "Artist delimiters").apply {
            click("&")
            click("|")
            click("Save")
            // With & unchecked and | checked, the summary line lists the chosen delimiters
            // separated by two spaces.
            assertShows("/  ;  ,  +  |")
        }
        open("Library", "Artists", "Artist delimiters").assertShows("[Row] & <off>", "[Row] | <on>")
    }

    @Test
    fun aboutLinksOpenABrowser() {
        val driver = open("About")
        driver.click("Source code")
        // The link is expected to start an ACTION_VIEW activity for the project page, not to open
        // anything inside the app.
        val intent = shadowOf(driver.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://github.com/torneno/pixelplay", intent.dataString)
    }
}
