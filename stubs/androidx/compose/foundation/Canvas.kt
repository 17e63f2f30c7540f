// Stand-in for Compose foundation's Canvas (androidx.compose.foundation): it adds a node and runs
// its drawing on a scope the size of a phone-wide band (360 by 160); nothing is painted.
package androidx.compose.foundation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNode

fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    currentComposer.emit(LayoutNode("Canvas").also { it.modifier = modifier })
    DrawScope(Size(360f, 160f)).onDraw()
}
