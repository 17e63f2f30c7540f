// Stand-in for Accompanist permissions (com.google.accompanist.permissions): the state reads the
// grants from the host's permission check, and a request goes through the activity's result
// registry as the host's permission dialog.
package com.google.accompanist.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import java.util.UUID

/**
 * Has only these two members, unlike Accompanist's state, which also gives revokedPermissions and
 * shouldShowRationale.
 */
interface MultiplePermissionsState {
    val allPermissionsGranted: Boolean
    fun launchMultiplePermissionRequest()
}

private class MutableMultiplePermissionsState(
    private val context: Context,
    private val permissions: List<String>,
    private val onPermissionsResult: (Map<String, Boolean>) -> Unit,
) : MultiplePermissionsState, RememberObserver {
    private var launcher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Asks the system on each read rather than reading Compose state, so a new grant does not
     * itself recompose readers, as in Accompanist.
     */
    override val allPermissionsGranted: Boolean
        get() = permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    override fun launchMultiplePermissionRequest() {
        launcher?.launch(permissions.toTypedArray())
    }

    override fun onRemembered() {
        launcher = (context as ComponentActivity).activityResultRegistry.register(
            "permissions_" + UUID.randomUUID(), ActivityResultContracts.RequestMultiplePermissions(), onPermissionsResult
        )
    }

    override fun onForgotten() {
        launcher?.unregister()
        launcher = null
    }
}

fun rememberMultiplePermissionsState(
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit = {},
): MultiplePermissionsState {
    val context = LocalContext.current
    return remember(permissions) { MutableMultiplePermissionsState(context, permissions, onPermissionsResult) }
}
