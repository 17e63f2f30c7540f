/*
 * Runs one action for a song on a PlayerViewModel, selected by classId. Ids 0 to 3 and 5 to 7
 * toggle the song's favorite state, and id 4 drops it from the daily mix list. Every other id
 * loads and plays the song.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class SongAction(
    val viewModel: PlayerViewModel,
    val song: Song,
    val classId: Int
) : () -> Any {
    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                this.viewModel.toggleFavoriteSpecificSong(this.song)
                return Unit
            }
            1 -> {
                this.viewModel.toggleFavoriteSpecificSong(this.song)
                return Unit
            }
            2 -> {
                this.viewModel.toggleFavoriteSpecificSong(this.song)
                return Unit
            }
            3 -> {
                this.viewModel.toggleFavoriteSpecificSong(this.song)
                return Unit
            }
            4 -> {
                // Matching by id removes every entry with that id, not only the first; for
                // example, ids [1, 2, 1] with songId 1 become [2].
                val songId = this.song.id
                // Retry until the filtered list replaces the unchanged current value
                do {
                    // The flow is read again on each pass, so a retry filters the latest list
                    // rather than a stale copy.
                    val dailyMixFlow = this.viewModel._dailyMixSongs
                    val current = dailyMixFlow.value
                    val songs = current as ImmutableList<*>
                    val remaining = ArrayList<Song>()
                    // An empty list, or one without the id, still yields a list, and the swap then
                    // writes an equal copy.
                    for (element in songs) {
                        if ((element as Song).id != songId) {
                            remaining.add(element)
                        }
                    }
                } while (!dailyMixFlow.compareAndSet(current, remaining.toImmutableList()))
                return Unit
            }
            5 -> {
                this.viewModel.toggleFavoriteSpecificSong(this.song)
                return Unit
            }
            6 -> {
                this.viewModel.toggleFavoriteSpecificSong(this.song)
                return Unit
            }
            7 -> {
                this.viewModel.toggleFavoriteSpecificSong(this.song)
                return Unit
            }
            else -> {
                this.viewModel.loadAndPlaySong(this.song)
                return Unit
            }
        }
    }
}
