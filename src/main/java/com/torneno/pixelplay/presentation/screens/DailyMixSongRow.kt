/*
 * Composes one Daily Mix song row inside a lazy list item. It looks up the song by index in the
 * list snapshot it was built with, derives the current and playing flags from the shared player
 * states, and renders EnhancedSongListItem. Its callbacks write the song-info sheet states or ask
 * the view model to play the song.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState
import kotlinx.collections.immutable.ImmutableList

/** Row of one Daily Mix song. */
class DailyMixSongRow(
    private val items: ImmutableList<Song>,
    private val playerViewModel: PlayerViewModel,
    private val dailyMixSongs: MutableState<ImmutableList<Song>>,
    private val stablePlayerState: MutableState<StablePlayerState>,
    private val currentSongId: MutableState<String?>,
    private val isPlaying: MutableState<Boolean>,
    private val selectedSongForInfo: MutableState<Song?>,
    private val showSongInfoSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index stays in range because the list's item count comes from this same snapshot.
        val song = items[index]
        val currentSong = stablePlayerState.value.currentSong
        val isCurrentSong = currentSong?.id == song.id
        // The two flags come from different states. A song that matches the player's current song
        // while isPlaying is false counts as current but not playing.
        val isPlayingSong = currentSongId.value == song.id && isPlaying.value
        // The more-options callback stores the song it is given, not necessarily this row's song.
        // The click callback reads dailyMixSongs at click time, so the queue is the latest list
        // rather than this row's snapshot.
        EnhancedSongListItem(
            Modifier.padding(horizontal = 16.dp),
            song,
            isPlayingSong,
            isCurrentSong,
            onMoreOptionsClick = { selected: Song ->
                selectedSongForInfo.value = selected
                showSongInfoSheet.value = true
            },
            onClick = {
                playerViewModel.showAndPlaySong(song, dailyMixSongs.value, "Daily Mix", false)
            },
        )
    }
}
