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

    /** A switch's or radio button's state; null for other nodes. */
    var checked: Boolean? = null

    /** A slider's or text field's value and the handler that changes it. */
    var value: Any? = null
    var onValueChange: ((Any) -> Unit)? = null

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
        }.let { line ->
            // A control shows the states of the switches and values inside it, e.g. "[Row] Crossfade <on>".
            val state = if (control) states() else ownState()
            if (state.isEmpty()) line else "${line ?: kind} <${state.joinToString(" ")}>"
        }
        if (line != null) out.append("  ".repeat(depth)).append(line).append('\n')
        if (!control) children.forEach { it.dumpTo(out, if (line != null) depth + 1 else depth) }
    }

    private fun ownState(): List<String> = listOfNotNull(checked?.let { if (it) "on" else "off" }, value?.let { "$it" })

    private fun states(): List<String> = ownState() + children.flatMap(LayoutNode::states)

    /** Finds the first node labelled [label] and clicks the nearest clickable node holding it. */
    fun click(label: String): Boolean {
        val path = find(label) ?: return false
        val target = path.lastOrNull { it.clickHandler != null && it.enabled } ?: return false
        target.clickHandler!!.invoke()
        return true
    }

    /** Finds the first node labelled [label] that takes a value (slider, text field) and sets it. */
    fun setValue(label: String, newValue: Any): Boolean {
        val target = valueNodes().firstOrNull { it.label == label && it.enabled } ?: return false
        target.onValueChange!!.invoke(newValue)
        return true
    }

    private fun valueNodes(): List<LayoutNode> =
        listOfNotNull(takeIf { onValueChange != null }) + children.flatMap(LayoutNode::valueNodes)

    private fun find(label: String): List<LayoutNode>? {
        if (this.label == label || (clickHandler != null && labels().joinToString(" ") == label)) {
            return listOf(this)
        }
        children.forEach { child -> child.find(label)?.let { return listOf(this) + it } }
        return null
    }
}

/** The node setters that compiled layout calls pass to AnchoredGroupPath.set_impl. */
interface ComposeUiNode {
    companion object {
        val Constructor: () -> LayoutNode = { LayoutNode("Layout") }
        val SetMeasurePolicy: LayoutNode.(Any?) -> Unit = {}
        val SetResolvedCompositionLocals: LayoutNode.(Any?) -> Unit = {}
        val SetCompositeKeyHash: LayoutNode.(Int) -> Unit = {}
        val SetModifier: LayoutNode.(Modifier) -> Unit = { modifier = it }
    }
}
