// Stand-in for Glance's text (androidx.glance.text): a node holding the text.
package androidx.glance.text

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.LayoutNode

fun Text(text: String) = currentComposer.emit(LayoutNode("Text").also { it.text = text })
