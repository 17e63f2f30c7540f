package com.torneno.pixelplay

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric, prints MainActivity's screen, then takes each argument as a
 * step (a label to click, LABEL=VALUE to type or slide, @PATH to answer a file picker) and prints
 * the screen again. Not a test: README's start command runs it.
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
            val shadow = shadowOf(driver.activity)
            println(driver.screen.dump())
            var picker: Intent? = null
            var toasts = ShadowToast.shownToastCount()
            System.getProperty("launcher.labels").orEmpty().split("\n").filter { it.isNotEmpty() }.forEach { step ->
                when {
                    // "@PATH" answers the picker that the step before opened with that file.
                    step.startsWith("@") -> {
                        println("> pick ${step.drop(1)}")
                        shadow.receiveResult(checkNotNull(picker) { "No picker is open" }, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(step.drop(1)))))
                    }
                    // "LABEL=VALUE" types VALUE into the text field labelled LABEL, or sets the slider to it.
                    "=" in step -> {
                        val (label, value) = step.split("=", limit = 2)
                        println("> set \"$label\" to \"$value\"")
                        val node = checkNotNull(valueNode(driver.screen, label)) { "Nothing takes a value labelled \"$label\" on:\n${driver.screen.dump()}" }
                        node.onValueChange!!(if (node.value is Number) value.toFloat() else value)
                    }
                    else -> {
                        println("> click \"$step\"")
                        driver.click(step)
                    }
                }
                // A person takes a moment before the next step: the clock moves on a second.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                driver.settle()
                generateSequence { shadow.nextStartedActivityForResult }.forEach { started ->
                    if (started.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) {
                        picker = started.intent
                        return@forEach
                    }
                    // The permission dialog is answered "Allow", as the person would, and the host
                    // hands the answer back to the activity.
                    val permissions = started.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
                    println("> allow ${permissions.joinToString()}")
                    driver.controller.pause()
                    shadowOf(app).grantPermissions(*permissions)
                    val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
                    shadow.receiveResult(started.intent, Activity.RESULT_OK, answer)
                    driver.controller.resume()
                    driver.settle()
                }
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount()
                    println("> toast \"${ShadowToast.getTextOfLatestToast()}\"")
                }
                println(driver.screen.dump())
            }
            lyricsServer.stop()
        }

        // The text field or slider labelled [label]; a slider with no label of its own is found
        // by the title beside it, as the cast sheet's volume under "Volume".
        private fun valueNode(screen: LayoutNode, label: String): LayoutNode? {
            fun LayoutNode.holding(): LayoutNode? =
                children.firstNotNullOfOrNull { it.holding() } ?: takeIf { node -> node.all().any { it.label == label } && node.all().any { it.onValueChange != null } }
            return screen.all().firstOrNull { it.label == label && it.onValueChange != null && it.enabled }
                ?: screen.holding()?.all()?.firstOrNull { it.onValueChange != null && it.enabled }
        }
    }
}
