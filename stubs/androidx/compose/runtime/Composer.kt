// Stand-in for the Compose runtime (androidx.compose.runtime): a plain composer that keeps
// remembered values in groups, runs the compiled calls that pass it by hand as well as
// source-form composables (which find it as currentComposer), and records what a screen shows
// as a tree of LayoutNodes. It draws nothing.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER
)
annotation class Composable

interface Composer {
    val inserting: Boolean
    val skipping: Boolean
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changed(value: Boolean): Boolean
    fun changedInstance(value: Any?): Boolean
    fun skipToGroupEnd()
    fun <T> consume(key: CompositionLocal<T>): T

    companion object {
        /** Marks a slot that holds no remembered value yet. */
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

fun interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

/** A group of the slot tree: its remembered slots and its child groups by key and occurrence. */
internal class Group {
    val slots = ArrayList<Any?>()
    val children = LinkedHashMap<Pair<Any?, Int>, Group>()
    val occurrences = HashMap<Any?, Int>()
    var slotIndex = 0
    var isNew = true
    var pass = -1

    fun forget() {
        slots.forEach { (it as? RememberObserver)?.onForgotten() }
        children.values.forEach(Group::forget)
    }
}

class ComposerImpl internal constructor(internal val composition: Composition) : Composer {
    private var root = Group()
    private val groups = ArrayList<Group>()
    private val nodes = ArrayList<LayoutNode>()
    private var pass = 0
    private val locals = ArrayList<Pair<CompositionLocal<*>, Any?>>()

    private val group get() = groups.last()

    /** The node that composables add their nodes to. */
    val currentNode: LayoutNode get() = nodes.last()

    internal fun compose(content: () -> Unit): LayoutNode {
        pass++
        root.slotIndex = 0
        root.occurrences.clear()
        root.isNew = root.pass < 0
        root.pass = pass
        groups.clear()
        groups.add(root)
        nodes.clear()
        val tree = LayoutNode("Root")
        nodes.add(tree)
        val previous = current
        current = this
        try {
            content()
        } finally {
            current = previous
        }
        prune(root)
        return tree
    }

    private fun prune(group: Group) {
        val stale = group.children.filterValues { it.pass != pass }
        stale.forEach { (key, child) ->
            group.children.remove(key)
            child.forget()
        }
        group.children.values.forEach(::prune)
    }

    internal fun dispose() {
        root.forget()
        root = Group()
    }

    fun startGroup(key: Any?) {
        val parent = group
        val occurrence = parent.occurrences.merge(key, 1, Int::plus)!! - 1
        val child = parent.children.getOrPut(key to occurrence) { Group() }
        child.isNew = child.pass < 0
        child.pass = pass
        child.slotIndex = 0
        child.occurrences.clear()
        groups.add(child)
    }

    fun endGroup() {
        groups.removeAt(groups.size - 1)
    }

    override val inserting: Boolean get() = group.isNew

    /** Nothing is skipped: every pass runs each body again. */
    override val skipping: Boolean get() = false

    val compositeKeyHashCode: Long get() = groups.fold(0L) { hash, g -> hash * 31 + System.identityHashCode(g) }

    override fun startReplaceGroup(key: Int) = startGroup(key)
    override fun endReplaceGroup() = endGroup()
    fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key to dataKey)
    override fun startRestartGroup(key: Int): Composer = apply { startGroup(key) }
    override fun endRestartGroup(): ScopeUpdateScope? {
        endGroup()
        return null
    }

    /** Ends a group, or with [isNode] the node started by startReusableNode. */
    fun end(isNode: Boolean) {
        if (isNode) {
            endNode()
        } else {
            endGroup()
        }
    }

    fun startReusableNode() {}

    fun <T> createNode(factory: () -> T) {
        val node = factory() as LayoutNode
        currentNode.children.add(node)
        nodes.add(node)
    }

    fun useNode() = createNode { LayoutNode("Layout") }

    fun endNode() {
        nodes.removeAt(nodes.size - 1)
    }

    /**
     * Adds [node] to the current node and runs [content] with it as the parent, in a group of its
     * own so that what the content remembers stays with its place in the tree.
     */
    fun emit(node: LayoutNode, content: () -> Unit = {}) {
        startGroup(node.kind)
        createNode { node }
        try {
            content()
        } finally {
            endNode()
            endGroup()
        }
    }

    fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (currentNode as T).block(value)
    }

    override fun skipToGroupEnd() {}

    override fun rememberedValue(): Any? {
        val g = group
        if (g.isNew) return Composer.Empty
        val index = g.slotIndex++
        return if (index < g.slots.size) g.slots[index] else Composer.Empty
    }

    override fun updateRememberedValue(value: Any?) {
        val g = group
        val index = if (g.isNew) g.slotIndex++ else g.slotIndex - 1
        while (g.slots.size <= index) g.slots.add(Composer.Empty)
        val old = g.slots[index]
        g.slots[index] = value
        if (old !== value) {
            (old as? RememberObserver)?.onForgotten()
            (value as? RememberObserver)?.onRemembered()
        }
    }

    override fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        updateRememberedValue(value)
        return true
    }

    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)
    override fun changed(value: Boolean): Boolean = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() === value) return false
        updateRememberedValue(value)
        return true
    }

    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T =
        (locals.lastOrNull { it.first === key }?.second ?: key.defaultValue) as T

    fun currentCompositionLocalScope(): Map<CompositionLocal<*>, Any?> = locals.toMap()

    internal fun provide(values: Array<out ProvidedValue<*>>, content: () -> Unit) {
        values.forEach { locals.add(it.local to it.value) }
        try {
            content()
        } finally {
            repeat(values.size) { locals.removeAt(locals.size - 1) }
        }
    }

    internal companion object {
        var current: ComposerImpl? = null
    }
}

/** The composer of the composition that is running: source-form composables use it. */
val currentComposer: ComposerImpl
    get() = ComposerImpl.current ?: error("Composable called outside a composition")

/** The changed flags passed on by a restarted composable; nothing is skipped, so they only pass. */
fun updateChangedFlags(flags: Int): Int = flags

/** The slot and node helpers that compiled composables call directly. */
object AnchoredGroupPath {
    @JvmStatic
    fun <T, V> set_impl(composer: ComposerImpl, value: V, block: T.(V) -> Unit) = composer.apply(value, block)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags

    @JvmStatic
    fun getCurrentCompositeKeyHash(composer: ComposerImpl): Int = composer.compositeKeyHashCode.hashCode()
}
