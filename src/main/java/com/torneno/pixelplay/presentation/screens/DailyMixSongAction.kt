/*
 * Click handlers for one Daily Mix song, both working through the same player view model and
 * shared states. Variant 0 plays the song with the Daily Mix queue and closes the artist picker.
 * Any other variant either opens that picker or navigates to the song's artist.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.collections.immutable.ImmutableList

@Suppress("UNCHECKED_CAST")
class DailyMixSongAction(
    private val playerViewModel: PlayerViewModel,
    private val song: Song,
    private val associatedArtistsState: MutableState<*>,
    private val showArtistPickerSheet: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // For variant 0 the shared state holds the song list that becomes the play queue.
                val queue = associatedArtistsState.value as ImmutableList<Song>
                playerViewModel.showAndPlaySong(song, queue, "Daily Mix", false)
                showArtistPickerSheet.value = false
            }
            else -> {
                // Several artists: let the user pick one; otherwise go straight to the song's artist.
                if ((associatedArtistsState.value as List<*>).size > 1) {
                    showArtistPickerSheet.value = true
                } else {
                    playerViewModel.triggerArtistNavigationFromPlayer(song.artistId)
                }
            }
        }
    }
}
