// Stand-in for the device's audio output (one media player): it holds the item it plays, whether it
// plays, and its position, which runs with the clock while it plays. At the item's end it stops and
// tells onCompletion, on the main looper.
package com.torneno.pixelplay.stubs

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class AudioPlayer(val audioSessionId: Int) {
    private val handler = Handler(Looper.getMainLooper())
    private val completion = Runnable { positionAtStart = durationMs; isPlaying = false; onCompletion?.invoke() }
    private var positionAtStart = 0L
    private var startedAt = 0L

    var mediaUri: String? = null
        private set
    var durationMs = 0L
        private set
    var isPlaying = false
        private set
    var volume = 1f
    var onCompletion: (() -> Unit)? = null

    val currentPosition: Long
        get() = if (isPlaying) (positionAtStart + SystemClock.uptimeMillis() - startedAt).coerceAtMost(durationMs) else positionAtStart

    fun setMediaItem(uri: String, durationMs: Long) {
        stop()
        mediaUri = uri
        this.durationMs = durationMs
        positionAtStart = 0L
    }

    fun play() {
        if (mediaUri == null || isPlaying) return
        startedAt = SystemClock.uptimeMillis()
        isPlaying = true
        handler.postDelayed(completion, durationMs - positionAtStart)
    }

    fun pause() {
        if (!isPlaying) return
        positionAtStart = currentPosition
        isPlaying = false
        handler.removeCallbacks(completion)
    }

    fun seekTo(positionMs: Long) {
        val playing = isPlaying
        pause()
        positionAtStart = positionMs.coerceIn(0L, durationMs)
        if (playing) play()
    }

    fun stop() {
        pause()
        positionAtStart = 0L
    }
}
