// Stand-in for Navigation (androidx.navigation): a back stack of routes, each matched against
// the graph's route patterns, whose {name} parts, decoded, become the entry's arguments.
package androidx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.ComposeNavigator

class NavBackStackEntry internal constructor(
    val route: String,
    val destinationRoute: String,
    val arguments: Bundle?,
    val destination: NavDestination = NavDestination(),
)

/** What a route leads to; a composable destination holds its content. */
open class NavDestination

class NavGraphBuilder internal constructor() {
    internal val destinations = LinkedHashMap<String, AnimatedContentScope.(NavBackStackEntry) -> Unit>()

    fun addDestination(route: String, content: AnimatedContentScope.(NavBackStackEntry) -> Unit) {
        destinations[route] = content
    }
}

class NavHostController {
    private val backStack = mutableStateOf(emptyList<NavBackStackEntry>())
    internal var graph: NavGraphBuilder? = null

    val currentBackStackEntry: NavBackStackEntry? get() = backStack.value.lastOrNull()

    fun navigate(route: String) {
        val graph = checkNotNull(graph) { "navigate($route) before the NavHost set its graph" }
        val entry = graph.destinations.keys.firstNotNullOfOrNull { pattern -> match(pattern, route) }
            ?: throw IllegalArgumentException("Navigation destination $route is unknown")
        backStack.value = backStack.value + entry
    }

    /** With a single destination there is no parent task to go up to here, so nothing happens. */
    fun navigateUp(): Boolean = popBackStack()

    // The system back button pops the stack while this callback is enabled.
    var enableOnBackPressedCallback = true
    val onBackPressedCallback = BackCallback()
    fun getDestinationCountOnBackStack(): Int = backStack.value.size

    class BackCallback {
        var isEnabled = false
        var enabledChangedCallback: (() -> Unit)? = null
    }

    fun popBackStack(): Boolean {
        if (backStack.value.size <= 1) return false
        backStack.value = backStack.value.dropLast(1)
        return true
    }

    private fun match(pattern: String, route: String): NavBackStackEntry? {
        val names = Regex("\\{([^}]+)\\}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{[^}]+\\}")).joinToString("([^/]+)") { Regex.escape(it) })
        val values = regex.matchEntire(route)?.groupValues?.drop(1) ?: return null
        val arguments = Bundle().apply { names.zip(values).forEach { (name, value) -> putString(name, Uri.decode(value)) } }
        return NavBackStackEntry(route, pattern, arguments, ComposeNavigator.Destination(graph!!.destinations.getValue(pattern)))
    }
}

/** Inflates navigation graphs from XML resources; the app builds its graph in code. */
class NavInflater
