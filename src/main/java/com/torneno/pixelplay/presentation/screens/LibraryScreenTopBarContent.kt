/*
 * Renders the library screen's top app bar. Its title composable receives the pager and
 * tab-switcher state, and a filled back button on the trailing actions side pops the navigation
 * back stack. The bar's container takes the first gradient color, so the caller's gradient list
 * must hold at least one entry.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.torneno.pixelplay.R
import com.torneno.pixelplay.data.model.LibraryTabId
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreenTopBarContent(
    gradientColors: ImmutableList<Color>,
    isCompactNavigation: Boolean,
    currentTabTitle: String,
    currentTab: LibraryTabId,
    pagerState: PagerState,
    showTabSwitcherSheet: MutableState<Boolean>,
    navController: NavHostController
) {
    // popBackStack returns a Boolean, so the explicit () -> Unit type discards it to match
    // onClick.
    val onBackClick: () -> Unit = { navController.popBackStack() }
    // The title gets the pager state and the sheet flag, which lets it change pages or open the
    // tab switcher; isCompactNavigation and the current tab are passed through unchanged.
    TopAppBar(
        title = {
            LibraryScreenTopBarTitleContent(
                isCompactNavigation = isCompactNavigation,
                currentTabTitle = currentTabTitle,
                currentTab = currentTab,
                pagerState = pagerState,
                showTabSwitcherSheet = showTabSwitcherSheet
            )
        },
        actions = {
            FilledIconButton(
                onClick = onBackClick,
                modifier = Modifier.padding(end = 14.dp),
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                )
            ) {
                // The auto-mirrored arrow flips in right-to-left layouts, and its description
                // comes from a string resource for accessibility services.
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = stringResource(R.string.cd_back)
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = gradientColors[0])
    )
}
