/*
 * Fills a lazy grid with a full-width top spacer followed by one album cell per entry in albums.
 * Each cell looks up its album by index, fetches a color scheme flow from PlayerViewModel by album
 * art URI, and passes it to AlbumGridItemRedesigned along with a remembered click callback and a
 * placeholder flag.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.model.Album
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Grid content for the albums tab of the library.
 */
internal class LibraryAlbumsGridContent(
    private val albums: ImmutableList<Album>,
    private val playerViewModel: PlayerViewModel,
    private val isLoading: Boolean,
    private val onAlbumClick: (Album) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // A span of 2 stretches the 12 dp spacer across a two-column row, and its fixed key must
        // stay distinct from every album id.
        scope.item(key = "albums_top_spacer", span = { GridItemSpan(2) }) { Spacer(Modifier.height(12.dp)) }
        // Each cell is keyed by album id, so it keeps its state when albums reorder, and Compose
        // rejects duplicate ids.
        scope.items(
                count = albums.size,
                key = { index -> albums[index].id }
        ) { index ->
            val album = albums[index]
            val albumColorSchemeFlow =
                    playerViewModel.getAlbumColorSchemeFlow(album.albumArtUriString)

            // The callback is rebuilt only when the album id at this slot changes.
            val onClick = remember(album.id) { { onAlbumClick(album) } }

            AlbumGridItemRedesigned(
                    album,
                    albumColorSchemeFlow,
                    onClick,
                    isLoading && albums.isEmpty()
            )
        }
    }
}
