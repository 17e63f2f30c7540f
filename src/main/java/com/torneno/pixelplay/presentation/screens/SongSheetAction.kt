/*
 * Applies one queue or playback action to a song through the PlayerViewModel, then updates the
 * shared state, picked by classId. Most branches set the state to false after the call. Id 1
 * instead removes the song from the queue and sets the state to null. Ids 11, 12, 14 and 15 also
 * send a short toast describing the action. Every id above 16 queues the song to play next.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState

import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

class SongSheetAction(
    val viewModel: PlayerViewModel,
    val song: Song,
    val state: MutableState<Any?>,
    val classId: Int
) : () -> Any {
    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                // Ids 0, 2, 5, 10 and 13 show and play the song right away.
                this.viewModel.showAndPlaySong(this.song)
                this.state.value = false
                return Unit
            }
            1 -> {
                // Removal is keyed on the song id rather than the Song object. Writing null here
                // means this state can end up holding null rather than a Boolean.
                this.viewModel.removeSongFromQueue(this.song.id)
                this.state.value = null
                return Unit
            }
            2 -> {
                this.viewModel.showAndPlaySong(this.song)
                this.state.value = false
                return Unit
            }
            3 -> {
                // Ids 3, 6, 9 and 16 add the song to the queue without a toast; ids 11 and 14 do
                // the same and send one.
                this.viewModel.addSongToQueue(this.song)
                this.state.value = false
                return Unit
            }
            4 -> {
                // Ids 4, 7, 8 and any id above 16 queue the song to play next; ids 12 and 15 do
                // the same and send a toast.
                this.viewModel.addSongNextToQueue(this.song)
                this.state.value = false
                return Unit
            }
            5 -> {
                this.viewModel.showAndPlaySong(this.song)
                this.state.value = false
                return Unit
            }
            6 -> {
                this.viewModel.addSongToQueue(this.song)
                this.state.value = false
                return Unit
            }
            7 -> {
                this.viewModel.addSongNextToQueue(this.song)
                this.state.value = false
                return Unit
            }
            8 -> {
                this.viewModel.addSongNextToQueue(this.song)
                this.state.value = false
                return Unit
            }
            9 -> {
                this.viewModel.addSongToQueue(this.song)
                this.state.value = false
                return Unit
            }
            10 -> {
                this.viewModel.showAndPlaySong(this.song)
                this.state.value = false
                return Unit
            }
            11 -> {
                this.viewModel.addSongToQueue(this.song)
                this.state.value = false
                // The toast is sent last, after the queue call and after the state is set to
                // false.
                this.viewModel.sendToast("Added to the queue")
                return Unit
            }
            12 -> {
                this.viewModel.addSongNextToQueue(this.song)
                this.state.value = false
                this.viewModel.sendToast("Will play next")
                return Unit
            }
            13 -> {
                this.viewModel.showAndPlaySong(this.song)
                this.state.value = false
                return Unit
            }
            14 -> {
                this.viewModel.addSongToQueue(this.song)
                this.state.value = false
                this.viewModel.sendToast("Added to the queue")
                return Unit
            }
            15 -> {
                this.viewModel.addSongNextToQueue(this.song)
                this.state.value = false
                this.viewModel.sendToast("Will play next")
                return Unit
            }
            16 -> {
                this.viewModel.addSongToQueue(this.song)
                this.state.value = false
                return Unit
            }
            else -> {
                this.viewModel.addSongNextToQueue(this.song)
                this.state.value = false
                return Unit
            }
        }
    }
}
