/*
 * Registers the library, search and four detail destinations on a NavGraphBuilder, and draws a bar
 * of three tab buttons. Each detail destination reads its id from the back stack entry's arguments
 * under the placeholder name used in its Screen route. All screens share the same
 * NavHostController and PlayerViewModel.
 */
package com.torneno.pixelplay.presentation.navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel

/** The library and search screens and the detail pages they lead to. */
fun NavGraphBuilder.libraryDestinations(navController: NavHostController, playerViewModel: PlayerViewModel, playlistViewModel: PlaylistViewModel) {
    composable(Screen.Library.route) { LibraryScreen(navController, playerViewModel, playlistViewModel) }
    composable(Screen.Search.route) { SearchScreen(navController, playerViewModel) }
    // The key must match {albumId} in the route. A missing or non-numeric value such as "abc"
    // becomes -1L.
    composable(Screen.AlbumDetail.route) { entry ->
        AlbumDetailScreen(entry.arguments?.getString("albumId")?.toLongOrNull() ?: -1L, navController, playerViewModel)
    }
    // This is parsed like the album id, so an absent or malformed artistId also becomes -1L.
    composable(Screen.ArtistDetail.route) { entry ->
        ArtistDetailScreen(entry.arguments?.getString("artistId")?.toLongOrNull() ?: -1L, navController, playerViewModel)
    }
    // Genre ids stay strings, and a missing one becomes the empty string rather than a sentinel
    // number.
    composable(Screen.GenreDetail.route) { entry ->
        GenreDetailScreen(entry.arguments?.getString("genreId").orEmpty(), navController, playerViewModel)
    }
    // Only this destination and the library also receive playlistViewModel.
    composable(Screen.PlaylistDetail.route) { entry ->
        PlaylistDetailScreen(entry.arguments?.getString("playlistId").orEmpty(), navController, playerViewModel, playlistViewModel)
    }
}

/** The bar under every screen that leads to the home, search and library tabs. */
@Composable
fun MainNavigationBar(navController: NavHostController) {
    Row {
        // "home" is a literal route, while the other two come from Screen. A tap navigates only
        // when the current entry's route differs, so tapping the shown tab pushes nothing.
        listOf("home" to "Home", Screen.Search.route to "Search", Screen.Library.route to "Library").forEach { (route, label) ->
            TextButton(onClick = { if (navController.currentBackStackEntry?.route != route) navController.navigate(route) }) { Text(label) }
        }
    }
}
