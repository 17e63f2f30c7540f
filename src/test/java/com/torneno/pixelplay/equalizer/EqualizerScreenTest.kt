/*
 * Drives the Equalizer screen through AppDriver. It checks the Equalizer, BassBoost, Virtualizer
 * and LoudnessEnhancer objects held by app.equalizerManager, along with the preferences each
 * action stores. The setup registers bass boost and virtualizer descriptors with ShadowAudioEffect
 * before any driver opens the screen. Effects and stored values update asynchronously, so checks
 * poll through waitFor, and screen state is read as whole lines of screen.dump(). The last test
 * skips the UI and builds a player engine, a manager and a view model by hand. It checks that
 * stored settings are applied on a new start and on a new audio session.
 */
package com.torneno.pixelplay.equalizer

import android.media.audiofx.AudioEffect
import android.os.Looper
import android.media.audiofx.Equalizer
import androidx.compose.ui.geometry.Offset
import com.torneno.pixelplay.AppDriver
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.equalizer.EqualizerManager
import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.data.model.TransitionSettings
import com.torneno.pixelplay.data.service.player.DualPlayerEngine
import com.torneno.pixelplay.presentation.viewmodel.EqualizerViewModel
import kotlin.math.cos
import kotlin.math.sin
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
import org.robolectric.shadows.ShadowAudioEffect

/** The Equalizer screen, reached from Settings, and what it does to the audio effects of the player's session. */
@RunWith(RobolectricTestRunner::class)
class EqualizerScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private val preferences get() = app.userPreferencesRepository
    /**
     * Read afresh on every use because the manager can replace its equalizer; checkNotNull throws
     * if none exists.
     */
    private val equalizer get() = checkNotNull(app.equalizerManager.equalizer)

    @Before
    fun setUp() = runBlocking {
        preferences.setInitialSetupDone(true)
        // The device offers bass boost and a virtualizer besides the equalizer.
        listOf(AudioEffect.EFFECT_TYPE_BASS_BOOST, AudioEffect.EFFECT_TYPE_VIRTUALIZER).forEach { type ->
            ShadowAudioEffect.addEffect(
                AudioEffect.Descriptor(type.toString(), type.toString(), AudioEffect.EFFECT_INSERT, "effect", "device")
            )
        }
    }

    /**
     * Each call builds a new driver and walks from Settings to Equalizer.
     */
    private fun openEqualizer() = AppDriver().apply { click("Settings"); click("Equalizer") }

    /** Stored settings reach the screen off the main thread, so the check is given time. */
    private fun AppDriver.waitFor(check: () -> Boolean) {
        // Up to 100 tries 20 ms apart, about two seconds, then fails with the screen dump in the
        // message.
        repeat(100) { if (check()) return else { Thread.sleep(20); settle() } }
        assertTrue("Not reached on:\n${screen.dump()}", check())
    }

    /**
     * Matches a whole trimmed dump line, so a shorter text such as "[Box] Rock" does not match a
     * longer line that contains it.
     */
    private fun AppDriver.shows(line: String) = screen.dump().lines().any { it.trim() == line }

    /**
     * Drags the knob of the effect card [title] from the start of its arc round to [fraction] of it:
     * 270 degrees clockwise from 135, about the middle of its 360 by 160 box.
     */
    private fun AppDriver.turn(title: String, fraction: Double) {
        // The arc has radius 50 around (180, 80), and screen y grows downward, so rising angles
        // turn clockwise. For example, f = 0 gives 135 degrees, about (144.6, 115.4), and f = 0.6
        // gives 297 degrees, about (202.7, 35.4).
        fun onArc(f: Double) = Math.toRadians(135 + 270 * f).let { Offset(180 + 50 * cos(it).toFloat(), 80 + 50 * sin(it).toFloat()) }
        // The drag runs from the arc's start point to the point for the fraction.
        touch(title, onArc(0.0), onArc(fraction))
    }

    /**
     * Band levels come in millibels; integer division by 100 gives whole dB, truncating toward
     * zero, so 650 becomes 6.
     */
    private fun Equalizer.levelsInDb() = (0 until numberOfBands).map { getBandLevel(it.toShort()) / 100 }

    @Test
    fun equalizerTurnsOnAndOff() = openEqualizer().run {
        click("Equalizer")
        // The click toggles the switch, and both the effect and the row's state must follow.
        waitFor { equalizer.enabled && shows("[Row] Equalizer <on>") }
        assertTrue(runBlocking { preferences.equalizerEnabledFlow.first() })

        click("Equalizer")
        waitFor { !equalizer.enabled && shows("[Row] Equalizer <off>") }
    }

    @Test
    fun presetBandsReachTheEqualizer() = openEqualizer().run {
        click("Equalizer")
        click("Rock")
        waitFor { equalizer.levelsInDb() == EqualizerPreset.ROCK.bandLevels }
        // The preset is stored under the lowercase name rock, while the chip label reads Rock.
        assertEquals("rock", runBlocking { preferences.equalizerPresetFlow.first() })

        // Turned off, the equalizer passes the sound flat.
        click("Equalizer")
        waitFor { equalizer.levelsInDb() == EqualizerPreset.FLAT.bandLevels }
    }

    @Test
    fun storedPresetStaysOnTheEqualizerWhenAnotherSettingChanges() {
        // Stored before the screen opens, so the applied levels must come from storage.
        runBlocking { preferences.setEqualizerEnabled(true); preferences.setEqualizerPreset("rock") }
        openEqualizer().run {
            click("Graph view")
            waitFor { shows("[IconButton] Hybrid view") }
            // Changing only the view mode leaves the stored preset's levels in place.
            assertEquals(EqualizerPreset.ROCK.bandLevels, equalizer.levelsInDb())
        }
    }

    @Test
    fun movedBandIsStoredAsTheCustomCurve() = openEqualizer().run {
        click("Equalizer")
        click("Jazz")
        waitFor { equalizer.levelsInDb() == EqualizerPreset.JAZZ.bandLevels }
        // 910 Hz is the third band in the curve below; 6.4 ends up as a whole 6 both in storage
        // and on its label.
        setValue("910 Hz", 6.4f)
        val curve = listOf(4, 2, 6, 2, 5)
        waitFor { runBlocking { preferences.equalizerCustomBandsFlow.first() } == curve && shows("910 Hz <6.0>") }
        // Moving a band switches the stored preset to custom.
        assertEquals("custom", runBlocking { preferences.equalizerPresetFlow.first() })
        assertEquals(curve, equalizer.levelsInDb())
    }

    @Test
    fun viewModeCycles() = openEqualizer().run {
        click("Graph view")
        // The button names the next mode: Graph, then Hybrid, then Sliders, then back to Graph,
        // which is stored as GRAPHIC.
        waitFor { shows("[IconButton] Hybrid view") }
        assertTrue(shows("0 dB"))
        click("Hybrid view")
        waitFor { shows("[IconButton] Sliders view") }
        click("Sliders view")
        waitFor { shows("[IconButton] Graph view") }
        assertEquals("GRAPHIC", runBlocking { preferences.equalizerViewModeFlow.first() })
    }

    @Test
    fun currentCurveIsSavedAsANamedPresetAndSelected() = openEqualizer().run {
        click("Equalizer")
        // 60 Hz is the first of the five bands, so the saved curve is 9 followed by four zeros.
        setValue("60 Hz", 9f)
        waitFor { shows("60 Hz <9.0>") }
        click("Add Custom Preset")
        setValue("Preset name", "Deep")
        click("Save")
        // The new preset appears as a Box line reading Deep Custom and becomes the stored
        // selection.
        waitFor { shows("[Box] Deep Custom") }
        waitFor { runBlocking { preferences.equalizerPresetFlow.first() } == "Deep" }
        assertEquals(listOf(9, 0, 0, 0, 0), runBlocking { preferences.customPresetsFlow.first() }.single().bandLevels)
        assertTrue("Deep" in runBlocking { preferences.pinnedPresetsFlow.first() })

        // Another preset and back: the saved curve is applied again.
        click("Pop")
        waitFor { equalizer.levelsInDb() == EqualizerPreset.POP.bandLevels }
        click("Deep")
        waitFor { equalizer.levelsInDb() == listOf(9, 0, 0, 0, 0) }

        // Saved again under its name, the preset takes the new curve and stays pinned.
        setValue("14 kHz", -3f)
        click("Add Custom Preset")
        setValue("Preset name", "Deep")
        click("Save")
        waitFor { runBlocking { preferences.customPresetsFlow.first() }.single().bandLevels == listOf(9, 0, 0, 0, -3) }
        waitFor { runBlocking { preferences.equalizerPresetFlow.first() } == "Deep" && shows("[Box] Deep Custom") }
    }

    @Test
    fun pinnedPresetsResetToTheBuiltInOnes() = openEqualizer().run {
        click("Manage presets")
        click("Rock")
        // Clicking a preset in the manage list toggles its pin; an unpinned preset loses its Box
        // on the main screen.
        waitFor { shows("[Row] Rock <off>") }
        click("Done")
        assertFalse(shows("[Box] Rock"))

        click("Manage presets")
        // Reset pins every built-in preset again, in built-in order, as the stored list confirms.
        click("Reset")
        waitFor { shows("[Row] Rock <on>") }
        click("Done")
        assertTrue(shows("[Box] Rock"))
        assertEquals(EqualizerPreset.ALL_PRESETS.map { it.name }, runBlocking { preferences.pinnedPresetsFlow.first() })
    }

    @Test
    fun effectsFollowTheirSwitchesAndSliders() = openEqualizer().run {
        click("Bass boost")
        // Each fraction maps to a strength of fraction times 1000: 0.6 gives 600 and 0.3 gives
        // 300, within the 0 to 1000 strength range of BassBoost and Virtualizer.
        turn("Bass boost", 0.6)
        click("Virtualizer")
        turn("Virtualizer", 0.3)
        click("Loudness enhancer")
        turn("Loudness enhancer", 0.5)
        waitFor { shows("[Row] Loudness enhancer <on>") }
        val manager = app.equalizerManager
        waitFor { manager.bassBoost!!.run { enabled && roundedStrength.toInt() == 600 } }
        waitFor { manager.virtualizer!!.run { enabled && roundedStrength.toInt() == 300 } }
        // The loudness target gain follows the same scale: 0.5 gives 500.
        manager.loudnessEnhancer!!.run { assertTrue(enabled); assertEquals(500f, targetGain, 0f) }
    }

    @Test
    fun dismissedCardsStayHidden() {
        openEqualizer().run {
            // A card whose effect is on stays until the effect is turned off.
            click("Loudness enhancer")
            click("Dismiss Loudness enhancer")
            waitFor { runBlocking { preferences.loudnessDismissedFlow.first() } }
            // Dismissed while on, the card stays on screen even though the dismissal is already
            // stored.
            assertTrue(shows("[Row] Loudness enhancer <on>"))
            // Turned off, the loudness card can go; the other two are dismissed while off.
            click("Loudness enhancer")
            click("Dismiss Virtualizer")
            click("Dismiss Bass boost")
            waitFor { !shows("[Row] Loudness enhancer <off>") && !shows("[Row] Virtualizer <off>") && !shows("[Row] Bass boost <off>") }
            // Ends the activity so the next driver starts a fresh one, which means any hidden card
            // must come from storage.
            controller.pause().stop().destroy()
        }
        openEqualizer().run {
            assertFalse(screen.dump(), listOf("Loudness enhancer", "Virtualizer", "Bass boost").any { it in labels() })
        }
    }

    @Test
    fun storedSettingsAreAppliedAfterARestartAndToANewSession() {
        val deep = listOf(9, 0, 0, 0, 0)
        openEqualizer().run {
            click("Equalizer")
            click("Bass boost")
            setValue("60 Hz", 9f)
            click("Add Custom Preset")
            setValue("Preset name", "Deep")
            click("Save")
            waitFor { runBlocking { preferences.equalizerPresetFlow.first() } == "Deep" }
            controller.pause().stop().destroy()
        }
        // A new start: a new player engine and manager with only the stored settings.
        val engine = DualPlayerEngine()
        val manager = EqualizerManager(app)
        // The view model is not kept; constructing it is what applies the stored settings to the
        // manager, as the waits below show.
        EqualizerViewModel(manager, engine, preferences)
        fun waitFor(check: () -> Boolean) {
            // With no driver, this local version idles the main looper between 20 ms sleeps, up to
            // 100 tries.
            repeat(100) { if (check()) return else { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            assertTrue(check())
        }
        waitFor { manager.equalizer?.levelsInDb() == deep }
        assertTrue(manager.equalizer!!.enabled)
        assertEquals("Deep", manager.currentPresetName.value)

        // The player hands the song over to its second player: new effects on its session get the settings.
        val firstSessionEqualizer = manager.equalizer
        // A 1000 ms crossfade to another URI; after it, the manager is expected to replace its
        // equalizer.
        engine.crossfadeTo("content://song", 1000L, TransitionSettings())
        // An identity check: a new Equalizer object shows the manager followed the switch of
        // session.
        waitFor { manager.equalizer !== firstSessionEqualizer }
        assertTrue(manager.equalizer!!.enabled)
        assertEquals(deep, manager.equalizer!!.levelsInDb())
        // Bass boost, turned on before the restart, carries over to the new session as well.
        assertTrue(manager.bassBoost!!.enabled)
    }
}
