// Stand-in for Glance's layouts (androidx.glance.layout): each adds a node and composes its content
// inside it; nothing is measured.
package androidx.glance.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.LayoutNode
import androidx.glance.GlanceModifier

interface RowScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = this
}
interface ColumnScope

private object LayoutScope : RowScope, ColumnScope

fun Row(content: RowScope.() -> Unit) = currentComposer.emit(LayoutNode("Row")) { LayoutScope.content() }

fun Column(content: ColumnScope.() -> Unit) = currentComposer.emit(LayoutNode("Column")) { LayoutScope.content() }
