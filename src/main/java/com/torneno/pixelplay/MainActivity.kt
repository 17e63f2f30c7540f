package com.torneno.pixelplay

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torneno.pixelplay.presentation.components.UnifiedPlayerSheet
import com.torneno.pixelplay.presentation.screens.SetupScreen
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    private val app get() = application as PixelPlayApplication

    val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PlayerViewModel(app.database.musicDao(), app.database.transitionDao(), app.dualPlayerEngine) as T
        })[PlayerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val preferences = app.userPreferencesRepository
            val initialSetupDone by preferences.initialSetupDoneFlow.collectAsState(initial = null)
            val scope = rememberCoroutineScope()
            when (initialSetupDone) {
                false -> SetupScreen(onFinish = { scope.launch { preferences.setInitialSetupDone(true) } })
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
