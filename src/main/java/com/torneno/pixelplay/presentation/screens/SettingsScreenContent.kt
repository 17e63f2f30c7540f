/*
 * A composable-content function object that renders either SettingsScreen or
 * ExperimentalSettingsScreen with the same navController, model, onBack and settingsViewModel. It
 * picks by classId: 0 gives SettingsScreen, and every other value gives
 * ExperimentalSettingsScreen. The changed value the caller passes to invoke is not forwarded, so
 * both screens receive flags built from AnchoredGroupPath.updateChangedFlags(1).
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.SettingsViewModel

private class SettingsScreenContent(
    private val navController: NavHostController,
    private val model: PlayerViewModel,
    private val onBack: () -> Unit,
    private val settingsViewModel: SettingsViewModel,
    unusedFlag: Int,
    private val classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This is computed once, before the branch, so both screens get the same flags value
        // whatever the caller passed in changed.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        when (this.classId) {
            0 -> {
                // These values are the ones fixed when this object was built. Invoking it again
                // with other state passes the same arguments.
                val navController = this.navController
                val model = this.model
                val onBack = this.onBack
                val settingsViewModel = this.settingsViewModel
                SettingsScreen(
                    navController,
                    model,
                    onBack,
                    settingsViewModel,
                    composer,
                    updateChangedFlags
                )
            }
            else -> {
                val navController = this.navController
                val model = this.model
                val onBack = this.onBack
                val settingsViewModel = this.settingsViewModel
                ExperimentalSettingsScreen(
                    navController,
                    model,
                    onBack,
                    settingsViewModel,
                    composer,
                    updateChangedFlags
                )
            }
        }
    }
}
