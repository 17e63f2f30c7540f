/*
 * Emits the closing entries of a settings list inside a lazy item. The grouped main categories
 * come first, then separate equalizer and about cards that navigate to their screens. 12 dp gaps
 * separate them, and 32 dp of space follows the last card.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.torneno.pixelplay.presentation.model.SettingsCategory
import com.torneno.pixelplay.presentation.navigation.Screen

/**
 * A surface luminance of 0.2 gives isDark = true and 0.8 gives false; the same flag styles every
 * item below.
 */
@Composable
fun LazyItemScope.SettingsCategoryFooterItems(navController: NavHostController) {
    // Category colors follow the darkness of the current surface color.
    val isDark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // The main categories share one grouped container, while equalizer and about are drawn outside
    // it as standalone cards.
    ExpressiveSettingsGroup {
        SettingsMainCategoryItems(isDark = isDark, navController = navController)
    }
    Spacer(modifier = Modifier.height(12.dp))
    ExpressiveCategoryItem(
        category = SettingsCategory.EQUALIZER,
        onClick = { navController.navigate(Screen.Equalizer.route) },
        shape = RoundedCornerShape(24.dp),
        colors = getCategoryColors(SettingsCategory.EQUALIZER, isDark)
    )
    Spacer(modifier = Modifier.height(12.dp))
    ExpressiveCategoryItem(
        category = SettingsCategory.ABOUT,
        onClick = { navController.navigate(Screen.About.route) },
        shape = RoundedCornerShape(24.dp),
        colors = getCategoryColors(SettingsCategory.ABOUT, isDark)
    )
    Spacer(modifier = Modifier.height(32.dp))
}
