/*
 * Redraws one setup permission page from the captured SetupUiState, with classId choosing the page
 * each time Compose restarts this lambda.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

import com.torneno.pixelplay.presentation.viewmodel.SetupUiState

/**
 * The changed argument is not stored. invoke ignores both it and the incoming flags, and passes
 * the fixed value 1 through updateChangedFlags instead.
 */
class PermissionPageRecomposeLambda(
    val uiState: SetupUiState,
    changed: Int,
    val classId: Int
) : (ComposerImpl, Int) -> Unit {

    /**
     * Only 0 to 3 map to distinct pages. 4 shows the alarms page again, and any higher value shows
     * the notifications page.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        // For example, classId 2 draws MediaPermissionPage.
        when (classId) {
            0 -> AlarmsPermissionPage(uiState, composer, updateChangedFlags(1))
            1 -> NotificationsPermissionPage(uiState, composer, updateChangedFlags(1))
            2 -> MediaPermissionPage(uiState, composer, updateChangedFlags(1))
            3 -> AllFilesPermissionPage(uiState, composer, updateChangedFlags(1))
            4 -> AlarmsPermissionPage(uiState, composer, updateChangedFlags(1))
            else -> NotificationsPermissionPage(uiState, composer, updateChangedFlags(1))
        }
    }
}
