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
import com.torneno.pixelplay.presentation.screens.SetupScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    private val app get() = application as PixelPlayApplication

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
    }
}
