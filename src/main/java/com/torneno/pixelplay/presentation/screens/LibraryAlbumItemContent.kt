/*
 * Renders the grid cell at a given index: it takes the album from items, gets a color scheme flow
 * from PlayerViewModel by album art URI, and passes both to AlbumGridItemRedesigned with a
 * remembered click callback and a placeholder flag.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torneno.pixelplay.data.model.Album
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Matches the grid's (item scope, index) content signature, so an instance can be handed to an
 * items call directly.
 */
internal class LibraryAlbumItemContent(
    private val items: List<Album>,
    private val playerViewModel: PlayerViewModel,
    private val isLoading: Boolean,
    private val albums: ImmutableList<Album>,
    private val onAlbumClick: (Album) -> Unit
) : (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val album = items[index]
        val albumColorSchemeFlow = playerViewModel
            .getAlbumColorSchemeFlow(album.albumArtUriString)

        // Keyed on album id, so recompositions of the same album reuse one callback.
        val onClick = remember(album.id) { { onAlbumClick(album) } }

        AlbumGridItemRedesigned(
            album,
            albumColorSchemeFlow,
            onClick,
            isLoading && albums.isEmpty()
        )
    }
}
