// Stand-in for Glance (androidx.glance): the id of a widget's instance and the button, which adds a
// node holding its text and click handler to the widget's tree.
package androidx.glance

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.LayoutNode

interface GlanceId

fun Button(text: String, onClick: () -> Unit) =
    currentComposer.emit(LayoutNode("Button").also {
        it.text = text
        it.onClick = onClick
    })
