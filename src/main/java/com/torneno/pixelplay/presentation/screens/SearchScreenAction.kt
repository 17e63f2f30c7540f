/*
 * Handles search-screen events against a PlayerViewModel and two captured states, with classId
 * choosing both the handler and what each state holds. Code 0 selects a song for its info view,
 * code 1 plays a song from a list, code 2 submits the current query, and any other code reacts to
 * a Boolean flag change.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.collections.immutable.ImmutableList

// classId selects which of the merged lambda bodies runs.
class SearchScreenAction(
    private val classId: Int,
    private val state1: MutableState<Any?>,
    private val state: MutableState<Any?>,
    private val model: PlayerViewModel,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                val song = o as Song
                // The song is stored and selected in the view model before the flag in state
                // becomes true.
                state1.value = song
                model.selectSongForInfo(song)
                setBooleanState(state, true)
                return Unit
            }
            1 -> {
                val song = o as Song
                // For this code, state1 must hold the song list and state the queue name, for
                // example "Search" as built by the results list.
                val songs = state1.value as ImmutableList<Song>
                val queueName = state.value as String
                model.playSongs(songs, song, queueName, null)
                return Unit
            }
            2 -> {
                o as String
                // Blank or whitespace-only queries are not submitted, but the flag is cleared
                // either way.
                if (!(state1.value as String).isBlank()) {
                    model.onSearchQuerySubmitted(state1.value as String)
                }
                state.value = false
                return Unit
            }
            else -> {
                // The query is submitted only when the flag turns false and the query is
                // non-blank; turning it true just stores the flag.
                val b = o as Boolean
                if (!b && !(state1.value as String).isBlank()) {
                    model.onSearchQuerySubmitted(state1.value as String)
                }
                state.value = b
                return Unit
            }
        }
    }
}

private fun setBooleanState(
    state: MutableState<Any?>,
    value: Boolean,
) {
    state.value = value
}
