package com.torneno.pixelplay

import android.media.audiofx.AudioEffect
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import com.torneno.pixelplay.stubs.LyricsServer
import com.torneno.pixelplay.stubs.GeminiStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioEffect
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric, prints MainActivity's screen, then clicks each label given
 * as an argument and prints the screen again. Not a test: README's start command runs it.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        // Robolectric loads the run in a class loader of its own, so the labels travel as a property.
        System.setProperty("launcher.labels", args.joinToString("\n"))
        val result = JUnitCore.runClasses(Run::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    class Run {
        @Test
        fun run() {
            val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
            FakeMediaStoreProvider.install(app)
            FakeMediaStoreProvider.addSong(app, "Morning Run", "Ann Lee", "First Light", "/storage/emulated/0/Music/morning_run.mp3")
            FakeMediaStoreProvider.addSong(app, "Night Drive", "Ann Lee", "First Light", "/storage/emulated/0/Music/night_drive.mp3")
            FakeMediaStoreProvider.addSong(app, "Blue Hour", "The Tides", "Harbour", "/storage/emulated/0/Music/blue_hour.mp3")
            // The lyrics service answers on this machine, from a lyrics file for the first song.
            val lrc = java.io.File.createTempFile("morning_run", ".lrc").apply {
                deleteOnExit()
                writeText("[ti:Morning Run]\n[ar:Ann Lee]\n[al:First Light]\n[00:00.50]Shoes on, out the door\n[00:04.00]The street is ours before the day\n")
            }
            val lyricsServer = LyricsServer(listOf(lrc)).start()
            runBlocking {
                app.librarySync.sync()
                app.userPreferencesRepository.setLyricsServiceUrl(lyricsServer.baseUrl)
            }
            // The AI features ask the Gemini stand-in on loopback.
            runBlocking {
                app.userPreferencesRepository.setGeminiBaseUrl(GeminiStandIn.start())
                app.userPreferencesRepository.setGeminiApiKey("launcher-key")
            }
            // Two cast devices on the network, for the player's cast sheet.
            val cast = listOf(CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID))
            MediaRouter.getInstance(app).addRoute("tv", "Living Room TV", cast, 10, 20)
            MediaRouter.getInstance(app).addRoute("speaker", "Kitchen Speaker", cast, 4, 20)
            // The device offers bass boost and a virtualizer besides the equalizer.
            listOf(AudioEffect.EFFECT_TYPE_BASS_BOOST, AudioEffect.EFFECT_TYPE_VIRTUALIZER).forEach { type ->
                ShadowAudioEffect.addEffect(AudioEffect.Descriptor("$type", "$type", AudioEffect.EFFECT_INSERT, "effect", "device"))
            }

            val driver = AppDriver()
            println(driver.screen.dump())
            var answered: Any? = null
            System.getProperty("launcher.labels").orEmpty().split("\n").filter { it.isNotEmpty() }.forEach { label ->
                println("> click \"$label\"")
                driver.click(label)
                // A permission dialog that the click opened is answered "Allow", as the person would.
                val request = shadowOf(driver.activity).lastRequestedPermission
                if (request != null && request !== answered) {
                    answered = request
                    println("> allow ${request.requestedPermissions.joinToString()}")
                    shadowOf(app).grantPermissions(*request.requestedPermissions)
                    driver.controller.pause().resume()
                    driver.settle()
                }
                println(driver.screen.dump())
            }
            lyricsServer.stop()
        }
    }
}
