/*
 * Shows the app's UI: it builds the view models from the application's shared objects, then shows
 * either the setup flow or the main navigation UI, depending on a stored flag. Each view model is
 * a lazy property resolved through a ViewModelProvider bound to this activity, so the provider
 * keeps one instance per class for the activity's lifetime, including across recreation. onCreate
 * forces the equalizer view model first and then sets the content. MainUI shares the player,
 * playlist, settings and equalizer view models among the routes, the navigation bar and the player
 * sheet.
 */
package com.torneno.pixelplay

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.torneno.pixelplay.presentation.components.UnifiedPlayerSheet
import com.torneno.pixelplay.presentation.model.SettingsCategory
import com.torneno.pixelplay.presentation.navigation.Screen
import com.torneno.pixelplay.presentation.navigation.MainNavigationBar
import com.torneno.pixelplay.presentation.navigation.libraryDestinations
import com.torneno.pixelplay.presentation.screens.AboutScreen
import com.torneno.pixelplay.presentation.screens.ArtistSettingsScreen
import com.torneno.pixelplay.presentation.screens.DailyMixScreen
import com.torneno.pixelplay.presentation.screens.DelimiterConfigScreen
import com.torneno.pixelplay.presentation.screens.EqualizerScreen
import com.torneno.pixelplay.presentation.screens.ExperimentalSettingsScreen
import com.torneno.pixelplay.presentation.screens.HomeScreen
import com.torneno.pixelplay.presentation.screens.NavBarCornerRadiusScreen
import com.torneno.pixelplay.presentation.screens.SettingsCategoryScreen
import com.torneno.pixelplay.presentation.screens.SettingsScreen
import com.torneno.pixelplay.presentation.screens.SetupScreen
import com.torneno.pixelplay.presentation.screens.StatsScreen
import com.torneno.pixelplay.presentation.screens.TransitionSpecAction
import com.torneno.pixelplay.presentation.viewmodel.EqualizerViewModel
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel
import com.torneno.pixelplay.presentation.viewmodel.SettingsViewModel
import com.torneno.pixelplay.presentation.viewmodel.SetupViewModel
import com.torneno.pixelplay.presentation.screens.NavigationAction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    /**
     * The cast holds only when PixelPlayApplication is the process's Application class; otherwise
     * every read throws ClassCastException.
     */
    private val app get() = application as PixelPlayApplication

    /**
     * The factory's initializer runs only when the activity's ViewModelStore has no
     * PlayerViewModel yet. After a configuration change, the retained instance is returned and
     * none of these arguments are read again.
     */
    val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                PlayerViewModel(
                    app.database.musicDao(), app.database.transitionDao(), app.dualPlayerEngine, app.playbackStatsRepository,
                    app.dailyMixManager, app.musicRepository, app.database.searchHistoryDao(), app.librarySync,
                    app.userPreferencesRepository, app,
                )
            }
        })[PlayerViewModel::class.java]
    }

    val playlistViewModel: PlaylistViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { PlaylistViewModel(app.playlistPreferencesRepository, app.userPreferencesRepository) }
        })[PlaylistViewModel::class.java]
    }

    private val setupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { SetupViewModel(app, app.userPreferencesRepository, app.librarySync) }
        })[SetupViewModel::class.java]
    }

    private val settingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { SettingsViewModel(app.userPreferencesRepository) }
        })[SettingsViewModel::class.java]
    }

    /**
     * Takes the same lazily built dualPlayerEngine as PlayerViewModel, so the equalizer and the
     * player act on one engine instance.
     */
    private val equalizerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { EqualizerViewModel(app.equalizerManager, app.dualPlayerEngine, app.userPreferencesRepository) }
        })[EqualizerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored equalizer settings apply to the player's session from the start.
        equalizerViewModel

        setContent {
            val preferences = app.userPreferencesRepository
            // The flow's first stored value arrives asynchronously, so the state starts as null.
            // Until then the null branch draws nothing, and neither the setup screen nor the main
            // UI flashes before the real value is known.
            val initialSetupDone by preferences.initialSetupDoneFlow.collectAsState(initial = null)
            when (initialSetupDone) {
                // No navigation happens here: when the flag flow later emits true, this same when
                // switches to MainUI on recomposition.
                false -> SetupScreen(setupViewModel, onFinish = setupViewModel::setSetupComplete)
                true -> MainUI()
                null -> Unit
            }
        }
    }

    /**
     * The suppression covers the two casts of TransitionSpecAction to NavHost's transition lambda
     * types. These casts are unchecked, so a mismatch would only show up when NavHost invokes
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun MainUI() {
        val navController = rememberNavController()
        // Only the enter and pop-exit transitions are set. NavHost keeps its default exit
        // transition, and pop-enter falls back to the enter transition given here.
        NavHost(
            navController = navController,
            startDestination = "home",
            enterTransition = TransitionSpecAction(2) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            popExitTransition = TransitionSpecAction(1) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        ) {
            // The "home" route string must equal startDestination, or the graph has no start
            // screen.
            composable("home") { HomeScreen(navController) }
            // Created once each time the graph builder runs. It is shared by every route below, so
            // Back on any of these screens goes through the same NavigationAction.
            val backAction = NavigationAction(navController, 0)
            // Wraps the action so that its result is dropped, which gives screens a plain () ->
            // Unit.
            val onBack = { backAction(); Unit }
            composable("daily_mix") { DailyMixScreen(playerViewModel, app.musicRepository, onBack) }
            composable("stats") { StatsScreen(app.playbackStatsRepository, onBack) }
            composable(Screen.Settings.route) { SettingsScreen(navController, onBack) }
            composable(Screen.SettingsCategory.route) { entry ->
                SettingsCategoryScreen(
                    SettingsCategory.fromId(entry.arguments?.getString("categoryId")),
                    navController,
                    settingsViewModel,
                    onBack
                )
            }
            // All settings routes take the one activity-scoped settingsViewModel, so a change made
            // on one settings screen is seen by the others.
            composable(Screen.ExperimentalSettings.route) { ExperimentalSettingsScreen(settingsViewModel, onBack) }
            composable(Screen.NavBarCornerRadius.route) { NavBarCornerRadiusScreen(settingsViewModel, onBack) }
            composable(Screen.ArtistSettings.route) { ArtistSettingsScreen(navController, settingsViewModel, onBack) }
            composable(Screen.DelimiterConfig.route) { DelimiterConfigScreen(settingsViewModel, onBack) }
            composable(Screen.About.route) { AboutScreen(onBack) }
            composable(Screen.Equalizer.route) { EqualizerScreen(equalizerViewModel, onBack) }
            // Adds the library routes to this same graph, with the same player and playlist view
            // models used by the player sheet.
            libraryDestinations(navController, playerViewModel, playlistViewModel)
        }
        // The navigation bar and the player sheet sit outside the NavHost. They stay composed
        // while routes change and share its navController and view models.
        MainNavigationBar(navController)
        UnifiedPlayerSheet(playerViewModel, window.decorView, playlistViewModel)
    }
}
