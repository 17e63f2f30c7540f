/*
 * Exercises the player's Cast sheet. The setup plays one song, grants the Bluetooth and
 * nearby-Wi-Fi permissions, and registers two Cast-category routes on the app's MediaRouter before
 * opening the song. connectTo clicks a device and advances the main looper's clock so the Cast
 * session can start. The tests then read the view model's selected route, connecting flag and
 * session. The Wi-Fi and permission tests change system state first and then retry through the
 * sheet.
 */
package com.torneno.pixelplay.cast

import android.Manifest
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.all
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CastSheetTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    /**
     * The router instance is obtained for the app, so routes added here are the ones the sheet
     * lists.
     */
    private val router = MediaRouter.getInstance(app)
    /**
     * Kept so the volume the sheet sets on this device can be read back.
     */
    private lateinit var tv: MediaRouter.RouteInfo
    private lateinit var driver: AppDriver
    private val model get() = driver.activity.playerViewModel

    // Picks the device, which shows as connecting until its session has started.
    private fun connectTo(device: String) {
        driver.click(device)
        // The route is selected at once, before any session exists; !! fails if no route is
        // selected.
        assertEquals(device, model._selectedRoute.value!!.getName())
        assertTrue("Connecting…" in driver.labels())
        // Moves the main looper's clock on by one second so the session start scheduled there
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        driver.settle()
    }

    @Before
    fun openThePlayer() {
        runBlocking {
            FakeMediaStoreProvider.install(app)
            val id = FakeMediaStoreProvider.addSong(app, "Alpha", "Ann", "First Light", "/storage/music/Alpha.mp3")
            app.librarySync.sync()
            app.userPreferencesRepository.setInitialSetupDone(true)
            driver = AppDriver()
            val song = app.musicRepository.getSongsByIds(listOf(id.toString())).first().single()
            model.showAndPlaySong(song)
        }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NEARBY_WIFI_DEVICES)
        // Routes count as Cast devices only when they carry this control category.
        val cast = listOf(CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID))
        // The last two numbers are the volume and its maximum: 10 of 20 is the 50% the volume test
        // reads first.
        tv = router.addRoute("tv", "Living Room TV", cast, 10, 20)
        router.addRoute("speaker", "Kitchen Speaker", cast, 4, 20)
        driver.settle()
        // Clicking the song's title leads to the screen where each test then clicks Cast.
        driver.click("Alpha")
    }

    @Test
    fun sheetShowsThePhoneAndTheCastDevices() {
        driver.click("Cast")
        assertTrue(driver.labels().containsAll(listOf("Phone", "Living Room TV", "Kitchen Speaker", "Wi-Fi", "Bluetooth")))
        // With nothing picked, the selected route is the default one, the phone.
        assertTrue(model._selectedRoute.value!!.isDefault())
        driver.click("Close")
        assertFalse("Living Room TV" in driver.labels())
    }

    @Test
    fun selectingACastDeviceConnectsAndCastsToIt() {
        driver.click("Cast")
        connectTo("Living Room TV")
        assertTrue(model.isRemotePlaybackActive.value)
        assertTrue(driver.labels().containsAll(listOf("Connected", "Disconnect", "Phone")))
        driver.click("Disconnect")
        // Disconnecting returns the selection to the phone and ends remote playback.
        assertTrue(model._selectedRoute.value!!.isDefault())
        assertFalse(model.isRemotePlaybackActive.value)
    }

    @Test
    fun switchingCastDevicesEndsTheOldSessionAndCastsToTheNewOne() {
        driver.click("Cast")
        connectTo("Living Room TV")
        val first = model.sessionManager.getCurrentCastSession()
        connectTo("Kitchen Speaker")
        // A session must exist and be a different object from the first, so the old session was
        // not reused.
        assertTrue(model.sessionManager.getCurrentCastSession().let { it != null && it !== first })
        assertTrue(model.isRemotePlaybackActive.value)
        assertFalse(model._isCastConnecting.value)
        // After the switch settles, no connection is left pending.
        assertNull(model.pendingCastRouteId)
    }

    @Test
    fun withWifiOffTheSheetSaysSoAndOffersToTurnItOn() {
        val wifi = app.getSystemService(WifiManager::class.java)!!
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = false
        driver.click("Cast")
        assertTrue("Wi-Fi is off" in driver.labels())
        assertFalse("Living Room TV" in driver.labels())
        driver.click("Turn on Wi-Fi")
        // The button starts the system Wi-Fi settings panel; the started intent is read back
        // through the activity's shadow.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(driver.activity).nextStartedActivity.action)
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = true
        // Try again makes the sheet read the Wi-Fi state again, now on, so the devices show.
        driver.click("Try again")
        assertTrue("Living Room TV" in driver.labels())
    }

    @Test
    fun theVolumeSliderSetsTheDeviceVolumeAndShowsThePercentage() {
        driver.click("Cast")
        connectTo("Living Room TV")
        assertTrue("50%" in driver.labels())
        // The volume card's slider carries no label of its own: it is the slider under the card's title.
        val card = driver.screen.all().first { node -> node.children.any { it.text == "Volume" } }
        // The slider's callback is called directly with 0.3: 0.3 of the maximum 20 gives volume 6,
        // shown as 30%.
        card.all().single { it.kind == "Slider" }.onValueChange!!(0.3f)
        driver.settle()
        assertEquals(6, tv.getVolume())
        assertTrue("30%" in driver.labels())
    }

    @Test
    fun missingPermissionsAreAskedForBeforeTheDevicesShow() {
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NEARBY_WIFI_DEVICES)
        driver.click("Cast")
        assertFalse("Living Room TV" in driver.labels())
        driver.click("Allow")
        // The permission dialog answers: both are granted.
        val request = shadowOf(driver.activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        val grants = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        // The result callback is invoked by hand, with every requested permission granted.
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants)
        driver.settle()
        assertTrue(driver.labels().containsAll(listOf("Living Room TV", "Wi-Fi")))
    }
}
