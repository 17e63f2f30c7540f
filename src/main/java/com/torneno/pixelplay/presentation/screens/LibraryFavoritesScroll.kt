/*
 * Scrolls the favorites list back to its first item, and does nothing when there are no favorite
 * songs.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.lazy.LazyListState
import com.torneno.pixelplay.data.model.Song
import kotlinx.collections.immutable.ImmutableList

suspend fun scrollFavoritesToTop(
    favoriteSongs: ImmutableList<Song>,
    listState: LazyListState
) {
    if (favoriteSongs.isNotEmpty()) {
        listState.scrollToItem(0)
    }
}
