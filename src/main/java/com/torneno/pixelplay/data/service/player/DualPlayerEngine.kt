package com.torneno.pixelplay.data.service.player

import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.stubs.AudioPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The audio output of the player. It plays through player A; activeAudioSessionId names the
 * session that sounds now, which audio effects attach to.
 */
class DualPlayerEngine {
    val playerA = AudioPlayer(audioSessionId = 1)

    private val _activeAudioSessionId = MutableStateFlow(playerA.audioSessionId)
    val activeAudioSessionId: StateFlow<Int> = _activeAudioSessionId.asStateFlow()

    /** The player that plays through this engine; the home-screen widgets show its song and work its buttons. */
    var playerViewModel: PlayerViewModel? = null
}
