// Stand-in for Compose foundation's layouts (androidx.compose.foundation.layout): each adds a
// node and composes its content inside it; nothing is measured.
package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

interface BoxScope {
    /**
     * Returns the modifier unchanged, where Compose adds an alignment for the box child.
     */
    fun Modifier.align(alignment: Alignment): Modifier = this
}
interface RowScope {
    fun Modifier.weight(weight: Float): Modifier = this
}
interface ColumnScope {
    fun Modifier.weight(weight: Float): Modifier = this
}

private object LayoutScope : BoxScope, RowScope, ColumnScope {
    override fun Modifier.weight(weight: Float): Modifier = this
}

class PaddingValues(val all: Dp = Dp(0f)) {
    fun calculateTopPadding(): Dp = all
}

internal fun layout(kind: String, modifier: Modifier, content: () -> Unit) {
    currentComposer.emit(LayoutNode(kind).also { it.modifier = modifier }, content)
}

/**
 * contentAlignment is ignored here, while Compose places the children by it.
 */
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: BoxScope.() -> Unit = {}) =
    layout("Box", modifier) { LayoutScope.content() }

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Any = Arrangement.Start,
    verticalAlignment: Alignment = Alignment.TopStart,
    content: RowScope.() -> Unit,
) =
    layout("Row", modifier) { LayoutScope.content() }

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Any = Arrangement.Top,
    horizontalAlignment: Alignment = Alignment.TopStart,
    content: ColumnScope.() -> Unit,
) =
    layout("Column", modifier) { LayoutScope.content() }

fun Spacer(modifier: Modifier) = layout("Spacer", modifier) {}

/**
 * Adds no padding here, unlike Compose.
 */
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this

fun Modifier.fillMaxSize(): Modifier = this

/** The compiled names of foundation's layout helpers. */
object BoxKt {
    @JvmStatic
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): Any = alignment
}

object OffsetKt {
    @JvmStatic
    fun aspectRatio(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier = modifier
}

object SizeKt {
    @JvmField
    val FillWholeMaxSize: Modifier = Modifier
}
