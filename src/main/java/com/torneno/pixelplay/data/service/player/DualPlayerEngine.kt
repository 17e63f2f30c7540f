package com.torneno.pixelplay.data.service.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.torneno.pixelplay.data.model.Curve
import com.torneno.pixelplay.data.model.TransitionSettings
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.stubs.AudioPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The audio output of the player: two players, of which one sounds at a time except while a
 * crossfade hands one song over to the next. activeAudioSessionId names the session of the active
 * player, which audio effects attach to.
 */
class DualPlayerEngine {
    val playerA = AudioPlayer(audioSessionId = 1)
    val playerB = AudioPlayer(audioSessionId = 2)

    var activePlayer = playerA
        private set

    private val _activeAudioSessionId = MutableStateFlow(playerA.audioSessionId)
    val activeAudioSessionId: StateFlow<Int> = _activeAudioSessionId.asStateFlow()

    /** The player that plays through this engine; the home-screen widgets show its song and work its buttons. */
    var playerViewModel: PlayerViewModel? = null

    private val handler = Handler(Looper.getMainLooper())
    private var fadingOut: AudioPlayer? = null
    private var fadeStep: Runnable? = null

    /** Plays the song on the active player at once, ending any crossfade. */
    fun play(uri: String, durationMs: Long) {
        finishFade()
        activePlayer.setMediaItem(uri, durationMs)
        activePlayer.play()
    }

    /**
     * Starts the song on the other player and fades the two over the transition's length along
     * its curves; the other player is then the active one.
     */
    fun crossfadeTo(uri: String, durationMs: Long, settings: TransitionSettings) {
        finishFade()
        val outgoing = activePlayer
        val incoming = if (outgoing === playerA) playerB else playerA
        incoming.setMediaItem(uri, durationMs)
        incoming.volume = 0f
        incoming.play()
        activePlayer = incoming
        _activeAudioSessionId.value = incoming.audioSessionId
        fadingOut = outgoing
        val start = SystemClock.uptimeMillis()
        fadeStep = object : Runnable {
            override fun run() {
                val t = ((SystemClock.uptimeMillis() - start).toFloat() / settings.durationMs).coerceIn(0f, 1f)
                incoming.volume = settings.curveIn.at(t)
                outgoing.volume = 1f - settings.curveOut.at(t)
                if (t < 1f) handler.postDelayed(this, FADE_STEP_MS) else finishFade()
            }
        }.also { it.run() }
    }

    /** Stops the player that fades out and gives the active one its full volume. */
    fun finishFade() {
        fadeStep?.let(handler::removeCallbacks)
        fadeStep = null
        fadingOut?.let { it.stop(); it.volume = 1f }
        fadingOut = null
        activePlayer.volume = 1f
    }

    private fun Curve.at(t: Float): Float = when (this) {
        Curve.LINEAR -> t
        Curve.S_CURVE -> t * t * (3 - 2 * t)
        Curve.EXP -> t * t
        Curve.LOG -> kotlin.math.sqrt(t)
    }

    private companion object {
        const val FADE_STEP_MS = 50L
    }
}
