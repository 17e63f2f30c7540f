package com.torneno.pixelplay

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.torneno.pixelplay.presentation.components.UnifiedPlayerSheet
import com.torneno.pixelplay.presentation.screens.SetupScreen
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.SetupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    private val app get() = application as PixelPlayApplication

    val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { PlayerViewModel(app.database.musicDao(), app.dualPlayerEngine) }
        })[PlayerViewModel::class.java]
    }

    private val setupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { SetupViewModel(app, app.userPreferencesRepository, app.librarySync) }
        })[SetupViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val preferences = app.userPreferencesRepository
            val initialSetupDone by preferences.initialSetupDoneFlow.collectAsState(initial = null)
            when (initialSetupDone) {
                false -> SetupScreen(setupViewModel, onFinish = setupViewModel::setSetupComplete)
                true -> MainUI()
                null -> Unit
            }
        }
    }

    @Composable
    fun MainUI() {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = "home") {
            composable("home") {}
        }
        UnifiedPlayerSheet(playerViewModel, window.decorView)
    }
}
