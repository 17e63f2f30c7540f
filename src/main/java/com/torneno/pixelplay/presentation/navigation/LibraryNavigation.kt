package com.torneno.pixelplay.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.torneno.pixelplay.presentation.screens.AlbumDetailScreen
import com.torneno.pixelplay.presentation.screens.ArtistDetailScreen
import com.torneno.pixelplay.presentation.screens.GenreDetailScreen
import com.torneno.pixelplay.presentation.screens.LibraryScreen
import com.torneno.pixelplay.presentation.screens.PlaylistDetailScreen
import com.torneno.pixelplay.presentation.screens.SearchScreen
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/** The library and search screens and the detail pages they lead to. */
fun NavGraphBuilder.libraryDestinations(navController: NavHostController, playerViewModel: PlayerViewModel) {
    composable(Screen.Library.route) { LibraryScreen(navController, playerViewModel) }
    composable(Screen.Search.route) { SearchScreen(navController, playerViewModel) }
    composable(Screen.AlbumDetail.route) { entry ->
        AlbumDetailScreen(entry.arguments?.getString("albumId")?.toLongOrNull() ?: -1L, navController, playerViewModel)
    }
    composable(Screen.ArtistDetail.route) { entry ->
        ArtistDetailScreen(entry.arguments?.getString("artistId")?.toLongOrNull() ?: -1L, navController, playerViewModel)
    }
    composable(Screen.GenreDetail.route) { entry ->
        GenreDetailScreen(entry.arguments?.getString("genreId").orEmpty(), navController, playerViewModel)
    }
    composable(Screen.PlaylistDetail.route) { entry ->
        PlaylistDetailScreen(entry.arguments?.getString("playlistId").orEmpty(), navController, playerViewModel)
    }
}
