// Stand-in for navigation-compose's destination and owner helpers (androidx.navigation.compose):
// a composable destination holds its content; an entry's owners are the activity's, so the
// content composes as it is, inside the entry's saveable state.
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

class ComposeNavigator {
    class Destination(val content: AnimatedContentScope.(NavBackStackEntry) -> Unit) : NavDestination()
}

fun NavBackStackEntry.LocalOwnersProvider(saveableStateHolder: SaveableStateHolder, content: () -> Unit) =
    saveableStateHolder.SaveableStateProvider(route, content)
