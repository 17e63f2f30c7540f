/*
 * Watches the list's first visible item index and, whenever it changes, enqueues Coil album-art
 * requests for every song from that index to the end of the list.
 */
package com.torneno.pixelplay.presentation.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import coil.ImageLoader
import coil.request.ImageRequest
import com.torneno.pixelplay.data.model.Song
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged

internal class LibrarySongsTabPrefetch(
    private val listState: LazyListState,
    private val songs: ImmutableList<Song>,
    private val context: Context,
    private val imageLoader: ImageLoader
) {
    /**
     * Suspends until the calling coroutine is cancelled, since the snapshot flow never completes
     * on its own.
     */
    suspend fun prefetch() {
        // Scroll frames that keep the same index enqueue nothing; a move from 5 to 6 enqueues
        // songs 6 onward.
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { index ->
                // Preload album art for the songs from the first visible item onward
                songs.listIterator(index).asSequence()
                    .forEach { song ->
                        imageLoader.enqueue(
                            ImageRequest.Builder(context)
                                .data(song.albumArtUriString)
                                .build()
                        )
                    }
            }
    }
}
