// Stand-in for activity-compose's result launcher (androidx.activity.compose): registers the
// contract with the activity's ActivityResultRegistry, which starts the activity and hands back
// its result.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityOptionsCompat
import java.util.UUID

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val launcher: ActivityResultLauncher<I>,
    override val contract: ActivityResultContract<I, O>,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) = launcher.launch(input, options)

    override fun unregister() = launcher.unregister()
}

fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val registry = (LocalContext.current as ComponentActivity).activityResultRegistry
    // The result goes to the latest onResult, as with the real launcher's updated state.
    val currentOnResult = remember { arrayOfNulls<(O) -> Unit>(1) }.also { it[0] = onResult }
    val launcher = remember(registry) {
        ManagedActivityResultLauncher(registry.register(UUID.randomUUID().toString(), contract) { currentOnResult[0]!!(it) }, contract)
    }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return launcher
}
