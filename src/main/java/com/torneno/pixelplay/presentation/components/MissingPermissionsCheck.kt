/*
 * Recomputes which required permissions are missing and stores that list in the state. It asks the
 * view model to refresh local connection info only when none are missing.
 */
package com.torneno.pixelplay.presentation.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

internal fun checkMissingPermissions(
    context: Context,
    requiredPermissions: List<String>,
    playerViewModel: PlayerViewModel,
    missingPermissions: MutableState<List<String>>
) {
    missingPermissions.value = missingCastPermissions(context, requiredPermissions)
    if (missingPermissions.value.isEmpty()) {
        playerViewModel.refreshLocalConnectionInfo()
    }
}
