// Stand-in for Compose UI's layout nodes (androidx.compose.ui.node): a node records what a screen
// shows (a text, an icon's description, a clickable control and its handler). The tree can be
// printed and clicked by label; nothing is measured or drawn.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.foldClickable

class LayoutNode(val kind: String) {
    val children = ArrayList<LayoutNode>()
    var text: String? = null
    var contentDescription: String? = null
    var modifier: Modifier = Modifier
    var onClick: (() -> Unit)? = null
    var enabled = true

    /** The handler of this node itself or, failing that, of its modifier. */
    val clickHandler: (() -> Unit)? get() = onClick ?: modifier.foldClickable()

    /** What a reader hears for this node: its own text or description. */
    val label: String? get() = text ?: contentDescription

    /** The labels of this node and all below it, in order. */
    fun labels(): List<String> = listOfNotNull(label) + children.flatMap(LayoutNode::labels)

    /** Prints the texts, descriptions and controls, one a line, indented by nesting. */
    fun dump(): String = buildString { dumpTo(this, 0) }

    private fun dumpTo(out: StringBuilder, depth: Int) {
        val control = clickHandler != null
        val line = when {
            control -> "[$kind${if (enabled) "" else ", disabled"}] ${labels().joinToString(" ")}"
            label != null -> label
            else -> null
        }
        if (line != null) out.append("  ".repeat(depth)).append(line).append('\n')
        if (!control) children.forEach { it.dumpTo(out, if (line != null) depth + 1 else depth) }
    }

    /** Finds the first node labelled [label] and clicks the nearest clickable node holding it. */
    fun click(label: String): Boolean {
        val path = find(label) ?: return false
        val target = path.lastOrNull { it.clickHandler != null && it.enabled } ?: return false
        target.clickHandler!!.invoke()
        return true
    }

    private fun find(label: String): List<LayoutNode>? {
        if (this.label == label || (clickHandler != null && labels().joinToString(" ") == label)) {
            return listOf(this)
        }
        children.forEach { child -> child.find(label)?.let { return listOf(this) + it } }
        return null
    }
}

/** The node setters that decompiled layout calls pass to AnchoredGroupPath.set_impl. */
interface ComposeUiNode {
    companion object {
        val Constructor: () -> LayoutNode = { LayoutNode("Layout") }
        val SetMeasurePolicy: LayoutNode.(Any?) -> Unit = {}
        val SetResolvedCompositionLocals: LayoutNode.(Any?) -> Unit = {}
        val SetCompositeKeyHash: LayoutNode.(Int) -> Unit = {}
        val SetModifier: LayoutNode.(Modifier) -> Unit = { modifier = it }
    }
}
