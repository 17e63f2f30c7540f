/*
 * Builds lazy content for one of two layouts, chosen by limit. With 0 it treats the argument as a
 * list scope and emits a top spacer plus one ArtistSettingsItem per artist. With any other value
 * it treats the argument as a grid scope and emits a full-width spacer plus one GenreGridItem per
 * genre. The scope and every element of items are cast to match that choice, so passing the wrong
 * scope or item type throws a ClassCastException.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.Genre
import kotlinx.collections.immutable.ImmutableList

/**
 * Content for the artists list of [LibraryArtistsTab] and for the genre categories grid.
 */
internal class LibraryArtistsTabLambda(
    private val items: ImmutableList<Any>,
    private val onClick: (Any) -> Unit,
    private val limit: Int
) : (Any) -> Unit {
    override fun invoke(content: Any) {
        when (limit) {
            0 -> {
                content as LazyListScope
                content.item(key = "artists_top_spacer") { Spacer(Modifier.height(12.dp)) }
                // The key joins id and name, so an artist with id 5 named Alpha gets "5_Alpha".
                content.items(
                        count = items.size,
                        key = {
                            val artist = items[it] as Artist
                            "${artist.id}_${artist.name}"
                        }
                ) { index ->
                    val artist = items[index] as Artist
                    // The callback is recreated only when the artist id changes.
                    val onArtistClick = remember(artist.id) { { onClick(artist) } }

                    ArtistSettingsItem(artist = artist, onClick = onArtistClick)
                }
            }
            else -> {
                content as LazyGridScope
                // Spanning 2 columns makes the 12 dp spacer fill the whole first row.
                content.item(span = { GridItemSpan(2) }) {
                    Spacer(Modifier.height(12.dp))
                }

                // Genres are keyed on icon resource and name, so two genres that share both would
                // clash.
                content.items(
                        count = items.size,
                        key = { index ->
                            val genre = items[index] as Genre
                            "${genre.iconResId}_${genre.name}"
                        }
                ) { index ->
                    val genre = items[index] as Genre

                    // Keyed on the whole genre, so the callback is rebuilt whenever the genre no
                    // longer equals the previous one, not only when its identity changes.
                    val onGenreClick = remember(genre) { { onClick(genre) } }

                    GenreGridItem(
                            genre = genre,
                            onClick = onGenreClick,
                            modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
