// Stand-in for Material 3's components (androidx.compose.material3): the shaped and tonal buttons,
// the divider and the tab row of the daily mix and stats screens. Shapes are not drawn.
package androidx.compose.material3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.layout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Any?, content: RowScope.() -> Unit) =
    Button(onClick, modifier, enabled, content)

fun FilledTonalButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Any? = null, content: RowScope.() -> Unit) =
    Button(onClick, modifier, enabled, content)

fun HorizontalDivider(color: Color = Color.Unspecified) = layout("HorizontalDivider", Modifier) {}

/** A row of tabs; each tab is a clickable node holding its text and whether it is selected. */
fun TabRow(selectedTabIndex: Int, modifier: Modifier = Modifier, tabs: () -> Unit) = Row(modifier) { tabs() }

fun Tab(selected: Boolean, onClick: () -> Unit, text: () -> Unit) =
    currentComposer.emit(LayoutNode("Tab").also {
        it.onClick = onClick
        it.checked = selected
    }, text)
