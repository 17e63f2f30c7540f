/*
 * Names every NavHost route as one object of a sealed class, so a destination is picked by object
 * rather than by a loose string. Routes with a braced placeholder carry one path argument, which
 * the destination reads by that name.
 */
package com.torneno.pixelplay.presentation.navigation

/** The routes of the app's NavHost. */
sealed class Screen(val route: String) {
    data object Settings : Screen("settings")
    /**
     * createRoute fills the placeholder, so createRoute("ai") gives "settings_category/ai".
     */
    data object SettingsCategory : Screen("settings_category/{categoryId}") {
        fun createRoute(categoryId: String) = "settings_category/$categoryId"
    }
    data object ExperimentalSettings : Screen("experimental_settings")
    data object NavBarCornerRadius : Screen("nav_bar_corner_radius")
    data object ArtistSettings : Screen("artist_settings")
    data object DelimiterConfig : Screen("delimiter_config")
    data object About : Screen("about")
    data object Equalizer : Screen("equalizer")
    data object Library : Screen("library")
    data object Search : Screen("search")
    /**
     * A concrete route such as "album_detail/42" yields albumId "42". The detail routes have no
     * createRoute helper, so callers build that string themselves.
     */
    data object AlbumDetail : Screen("album_detail/{albumId}")
    data object ArtistDetail : Screen("artist_detail/{artistId}")
    data object GenreDetail : Screen("genre_detail/{genreId}")
    data object PlaylistDetail : Screen("playlist_detail/{playlistId}")
}
