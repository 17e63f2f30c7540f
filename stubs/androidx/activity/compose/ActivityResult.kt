// Stand-in for activity-compose's rememberLauncherForActivityResult (androidx.activity.compose):
// registers the contract with the host activity's ActivityResultRegistry while the call site stays
// in the composition; the result goes to the latest onResult.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

private class RegisteredLauncher<I, O>(
    val activity: ComponentActivity,
    val contract: ActivityResultContract<I, O>,
) : RememberObserver {
    var onResult: (O) -> Unit = {}
    val launcher: ActivityResultLauncher<I> =
        activity.activityResultRegistry.register(UUID.randomUUID().toString(), contract) { onResult(it) }

    override fun onRemembered() {}
    override fun onForgotten() = launcher.unregister()
}

fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ActivityResultLauncher<I> {
    val activity = LocalContext.current as ComponentActivity
    val registered = remember { RegisteredLauncher(activity, contract) }
    registered.onResult = onResult
    return registered.launcher
}
