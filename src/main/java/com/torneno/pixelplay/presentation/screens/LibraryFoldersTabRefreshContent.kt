/*
 * Lays out the folders tab as a lazy list inside a Box. It passes the folder items, songs, card
 * mode, player state and callbacks unchanged to folderTabsContent, which emits the rows. The list
 * is inset 12.dp at the sides and clipped with 26.dp top corners, with bottom corners matching
 * PlayerSheetCollapsedCornerRadius. It scrolls through the caller's listState.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.model.MusicFolder
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.components.MiniPlayerHeight
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState
import kotlinx.collections.immutable.ImmutableList

/**
 * Declared on BoxScope, so it can only be called from within a Box's content.
 */
@Composable
internal fun BoxScope.LibraryFoldersTabRefreshContent(
    listState: LazyListState,
    itemsToShow: ImmutableList<MusicFolder>,
    songsToShow: ImmutableList<Song>,
    showPlaylistCards: Boolean,
    stablePlayerState: StablePlayerState,
    bottomBarHeight: Dp,
    onFolderClick: (MusicFolder) -> Unit,
    onFolderAsPlaylistClick: (MusicFolder) -> Unit,
    onPlaySong: (Song, List<Song>?) -> Unit,
    onMoreOptionsClick: (Song) -> Unit,
) {
    // Padding comes before fillMaxSize and clip, so the list fills the space left after the side
    // insets and the clip rounds that inset area. spacedBy puts 8.dp between items only, not
    // before the first item or after the last.
    LazyColumn(
        modifier =
            Modifier
                .padding(horizontal = 12.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(26.dp, 26.dp, PlayerSheetCollapsedCornerRadius, PlayerSheetCollapsedCornerRadius)),
        state = listState,
        // Leaves room for the bottom bar and the collapsed mini player.
        contentPadding =
            PaddingValues(
                bottom = bottomBarHeight + MiniPlayerHeight + ListExtraBottomGap,
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Parameter names change here: itemsToShow becomes items and showPlaylistCards becomes
        // showAsPlaylistCards.
        folderTabsContent(
            items = itemsToShow,
            songs = songsToShow,
            showAsPlaylistCards = showPlaylistCards,
            stablePlayerState = stablePlayerState,
            onFolderClick = onFolderClick,
            onFolderAsPlaylistClick = onFolderAsPlaylistClick,
            onMoreOptionsClick = onMoreOptionsClick,
            onPlaySong = onPlaySong,
        )
    }
}
