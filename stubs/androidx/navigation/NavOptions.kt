// Stand-in for Navigation's navigate options (androidx.navigation): what a navigate call's options
// builder and its popUpTo builder set, and the id of the graph a popUpTo names.
package androidx.navigation

class NavOptionsBuilder {
    var popUpToId: Int = -1
    var inclusive: Boolean = false
    var saveState: Boolean = false
    var launchSingleTop: Boolean = false
    var restoreState: Boolean = false
}

class PopUpToBuilder {
    var inclusive: Boolean = false
    var saveState: Boolean = false
}

/** A NavHost has one graph, known by its identity. */
val NavGraphBuilder.id: Int get() = System.identityHashCode(this)
