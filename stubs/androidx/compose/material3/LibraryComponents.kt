// Stand-in for the Material 3 components of the library and search screens
// (androidx.compose.material3): top bars, filled icon buttons, painter icons and filter chips add
// nodes that hold their content, description or click handler.
package androidx.compose.material3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.LayoutNode

class TopAppBarColors(val containerColor: Color)

object TopAppBarDefaults {
    /**
     * scrolledContainerColor is dropped here, though Material 3 keeps it for the bar once content
     * scrolls beneath it.
     */
    fun topAppBarColors(containerColor: Color = Color.Unspecified, scrolledContainerColor: Color = Color.Unspecified): TopAppBarColors =
        TopAppBarColors(containerColor)
}

class IconButtonColors(val containerColor: Color, val contentColor: Color)

object IconButtonDefaults {
    fun filledIconButtonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) =
        IconButtonColors(containerColor, contentColor)
}

@Suppress("UNUSED_PARAMETER")
fun TopAppBar(
    title: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: () -> Unit = {},
    actions: RowScope.() -> Unit = {},
    colors: TopAppBarColors? = null,
) = Row(modifier) {
    navigationIcon()
    title()
    actions()
}

@Suppress("UNUSED_PARAMETER")
fun FilledIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, colors: IconButtonColors? = null, content: () -> Unit) =
    IconButton(onClick, modifier, content = content)

/**
 * The painter and tint are not kept here, while Material 3 draws the painter in the tint.
 */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    currentComposer.emit(LayoutNode("Icon").also {
        it.modifier = modifier
        it.contentDescription = contentDescription
    })

/** Shows "<on>" while selected. */
fun FilterChip(selected: Boolean, onClick: () -> Unit, label: () -> Unit, modifier: Modifier = Modifier) =
    currentComposer.emit(LayoutNode("FilterChip").also {
        it.modifier = modifier
        it.onClick = onClick
        it.checked = selected
    }, label)
