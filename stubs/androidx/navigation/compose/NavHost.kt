// Stand-in for navigation-compose (androidx.navigation.compose): NavHost composes the
// destination of the top back-stack entry.
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * Uses plain remember, unlike navigation-compose's rememberSaveable, so the back stack is lost
 * when the activity is recreated.
 */
fun rememberNavController(): NavHostController = remember { NavHostController() }

fun NavGraphBuilder.composable(route: String, content: AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    addDestination(route, content)

/** The transitions are taken, not run: the destination shows at once. */
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() },
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() },
    builder: NavGraphBuilder.() -> Unit,
) {
    // The graph is rebuilt on every composition, where navigation-compose remembers it.
    val graph = NavGraphBuilder().apply(builder)
    val firstPass = navController.graph == null
    navController.graph = graph
    if (firstPass) navController.navigate(startDestination)
    val entry = navController.currentBackStackEntry ?: return
    AnimatedContent(entry, modifier) { target ->
        graph.destinations.getValue(target.destinationRoute).invoke(this, target)
    }
}
