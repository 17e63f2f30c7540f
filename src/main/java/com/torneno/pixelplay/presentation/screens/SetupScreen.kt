package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

/** The pages of the first-run setup, in the order the pager shows them. */
enum class SetupPage { Welcome, MediaPermission, NotificationsPermission, AllFilesPermission, DirectorySelection, LibraryLayout, AlarmsPermission, BatteryOptimization }

@Composable
fun SetupScreen(onFinish: () -> Unit) {
    val pages = SetupPage.entries
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    val isFinishButtonEnabled = true

    Scaffold(
        bottomBar = {
            Row {
                IconButton(onClick = SetupScreenLambda2(pagerState, scope)) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back")
                }
                AnimatedContent(targetState = pagerState.currentPage, label = "SetupBottomBarText") { page ->
                    BottomBarContent(0, pagerState)(this, page, currentComposer, 0)
                }
                val isLastPage = pagerState.currentPage == pages.lastIndex
                FloatingActionButton(
                    onClick = if (isLastPage) {
                        { if (isFinishButtonEnabled) onFinish() }
                    } else {
                        SetupScreenLambda2(scope, pagerState, 1)
                    }
                ) {
                    AnimatedContent(targetState = !isLastPage, label = "SetupFinishIcon") { showsNext ->
                        FinishIconContent(isFinishButtonEnabled)(this, showsNext, currentComposer, 0)
                    }
                }
            }
        }
    ) { innerPadding ->
        HorizontalPager(state = pagerState, modifier = Modifier.padding(innerPadding)) {}
    }
}
