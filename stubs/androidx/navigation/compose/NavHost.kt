// Stand-in for navigation-compose (androidx.navigation.compose): NavHost composes the
// destination of the top back-stack entry.
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun rememberNavController(): NavHostController = remember { NavHostController() }

fun NavGraphBuilder.composable(route: String, content: AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    addDestination(route, content)

fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit,
) {
    val graph = NavGraphBuilder().apply(builder)
    val firstPass = navController.graph == null
    navController.graph = graph
    if (firstPass) navController.navigate(startDestination)
    val entry = navController.currentBackStackEntry ?: return
    AnimatedContent(entry, modifier) { target ->
        graph.destinations.getValue(target.destinationRoute).invoke(this, target)
    }
}
