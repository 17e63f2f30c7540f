/*
 * Wraps a more-options handler as a Song callback that always reports the song given at
 * construction, whatever argument or limit it receives.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.data.model.Song

internal class LibrarySongMoreOptionsClick(
    private val onMoreOptionsClick: (Song) -> Unit,
    private val song: Song,
    private val limit: Int
) : (Song) -> Unit {
    override fun invoke(it: Song) {
        when (limit) {
            0 -> onMoreOptionsClick(song)
            1 -> onMoreOptionsClick(song)
            else -> onMoreOptionsClick(song)
        }
    }
}
