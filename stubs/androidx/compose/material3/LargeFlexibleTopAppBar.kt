// Stand-in for Material 3's large flexible top app bar (androidx.compose.material3): the bar lays
// out its navigation icon, title, subtitle and actions in a row; nothing scrolls, so the scroll
// behaviour it is handed holds nothing.
package androidx.compose.material3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

interface TopAppBarScrollBehavior

@Suppress("UnusedReceiverParameter")
fun TopAppBarDefaults.exitUntilCollapsedScrollBehavior(): TopAppBarScrollBehavior = remember { object : TopAppBarScrollBehavior {} }

@ExperimentalMaterial3ExpressiveApi
@Suppress("UNUSED_PARAMETER")
fun LargeFlexibleTopAppBar(
    title: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: () -> Unit = {},
    navigationIcon: () -> Unit = {},
    actions: RowScope.() -> Unit = {},
    colors: TopAppBarColors? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = Row(modifier) {
    navigationIcon()
    title()
    subtitle()
    actions()
}
