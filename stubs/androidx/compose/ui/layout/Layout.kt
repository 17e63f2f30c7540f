// Stand-in for Compose UI's custom layout (androidx.compose.ui.layout): a Layout adds a node and
// composes its content inside it; nothing is measured, so a measure policy is only a name, and
// a content scale changes nothing.
package androidx.compose.ui.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

interface MeasurePolicy

fun Layout(content: () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    currentComposer.emit(LayoutNode("Layout").also { it.modifier = modifier }, content)

interface ContentScale {
    companion object {
        val Crop: ContentScale = object : ContentScale {
            override fun toString() = "Crop"
        }
    }
}
