package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work a tap on the artist in the player's song info starts: while [isNavigating] is set,
 * further taps start nothing; the player asks to show the artist.
 */
class PlayerSongInfoArtistClick(
    private val viewModel: PlayerViewModel,
    private val artistId: Long,
    private val isNavigating: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val flag = isNavigating as MutableState<Boolean>
        flag.value = true
        try {
            viewModel.triggerArtistNavigationFromPlayer(artistId)
        } finally {
            flag.value = false
        }
        return Unit
    }
}
