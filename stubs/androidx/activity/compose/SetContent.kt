// Stand-in for activity-compose (androidx.activity.compose): setContent composes the content at
// once into a Composition kept with the activity, which the tests and the launcher read; the
// activity is the content's LocalContext and LocalLifecycleOwner, its window's view is the
// LocalView and performs the LocalHapticFeedback.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.WeakHashMap

private val compositions = WeakHashMap<ComponentActivity, Composition>()

/** The composition that setContent gave this activity. */
val ComponentActivity.composition: Composition? get() = compositions[this]

fun ComponentActivity.setContent(content: () -> Unit) {
    compositions.remove(this)?.dispose()
    val composition = Composition { CompositionLocalProvider(LocalContext provides this, LocalLifecycleOwner provides this,
        LocalHapticFeedback provides PlatformHapticFeedback(window.decorView), LocalView provides window.decorView,
        content = content) }
    compositions[this] = composition
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) composition.dispose()
    })
    composition.compose()
}
