/*
 * On a first run, Back leaves the setup pager on its welcome page, and Siguiente moves it to the
 * first of seven numbered steps.
 */
package com.torneno.pixelplay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetupPagerTest {

    @Test
    fun firstRunShowsTheSetupPagerWhichStepsForwardButNotBackBeforeItsFirstPage() {
        val app = AppDriver()
        assertTrue(app.labels().contains("Let's Go!"))

        app.click("Back")
        assertTrue(app.labels().contains("Let's Go!"))

        app.click("Siguiente")
        // Exactly one step label is shown at a time.
        assertEquals(listOf("Step 1 of 7"), app.labels().filter { it.startsWith("Step") })
    }
}
