/*
 * Builds the large flexible top app bar for a playlist's song list and hands the title, subtitle,
 * back navigation and actions to separate composables. The bar stays transparent whether scrolled
 * or not, so the content behind it shows through. The scroll behavior passed in drives the bar's
 * collapse as the list scrolls.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LargeFlexibleTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun LibraryScreenListContent(
    scrollBehavior: TopAppBarScrollBehavior,
    playlist: Playlist,
    songs: List<Song>,
    navigateBack: () -> Unit,
    playerViewModel: PlayerViewModel,
    isRefreshing: Boolean,
    showTabSwitcherSheet: MutableState<Boolean>
) {
    // The actions slot gets the view model, the refresh flag and the shared tab-switcher state
    // unchanged, so a change to showTabSwitcherSheet there reaches the caller that owns that
    // state.
    LargeFlexibleTopAppBar(
        title = { LibraryScreenListTitleContent(playlist = playlist) },
        subtitle = { LibraryScreenListSubtitleContent(songs = songs) },
        navigationIcon = { LibraryScreenListNavigationIcon(navigateBack = navigateBack) },
        actions = {
            LibraryScreenListActionsContent(
                playerViewModel = playerViewModel,
                isRefreshing = isRefreshing,
                showTabSwitcherSheet = showTabSwitcherSheet
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent
        ),
        scrollBehavior = scrollBehavior
    )
}
