/*
 * Reports whether the captured song's id is in the set held by state, or, for code 1, logs an
 * add-to-playlist click and clears state. A null song gives null rather than false, so the result
 * is a nullable Boolean.
 */
package com.torneno.pixelplay.presentation.screens

import android.util.Log
import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.data.model.Song

// Most classIds report whether the song's id is in the captured set; classId 1 clears the captured state.
class SongSelectionAction(
    private val song: Song?,
    private val state: MutableState<Any?>,
    private val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val b: Boolean? = null
        when (classId) {
            // state must hold a Set for this code; a null or non-set value throws on the cast.
            0 -> return if (song != null) (state.value as Set<*>).contains(song.id) else b
            1 -> {
                // Code 1 needs a non-null song; a null song throws at the !! before state is
                // cleared.
                Log.d("UnifiedPlayerSheet", "Add to playlist clicked for " + song!!.title)
                state.value = null
                return Unit
            }
            2 -> return if (song != null) (state.value as Set<*>).contains(song.id) else b
            3 -> return if (song != null) (state.value as Set<*>).contains(song.id) else b
            4 -> return if (song != null) (state.value as Set<*>).contains(song.id) else b
            else -> return if (song != null) (state.value as Set<*>).contains(song.id) else b
        }
    }
}
