// Stand-in for Compose foundation's layouts (androidx.compose.foundation.layout): the size
// modifiers, the arrangement and the row and spacer helpers, in source and compiled form, that
// the setup pages and their button contents call. Sizes change nothing, as nothing is measured.
package androidx.compose.foundation.layout

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Arrangement {
    val Start: Any = "Start"
    val Top: Any = "Top"

    fun spacedBy(space: Dp): Any = "spacedBy($space)"

    fun spacedBy(space: Dp, alignment: Alignment): Any = "spacedBy($space)"
}

fun Modifier.size(size: Dp): Modifier = this

fun Modifier.width(width: Dp): Modifier = this

fun Modifier.height(height: Dp): Modifier = this

object RowKt {
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Any?, verticalAlignment: Any?, composer: ComposerImpl, changed: Int): Any =
        horizontalArrangement ?: Arrangement.Start
}

fun OffsetKt.Spacer(composer: ComposerImpl, modifier: Modifier) = layout("Spacer", modifier) {}

fun SizeKt.width_3ABfNKs(modifier: Modifier, width: Float): Modifier = modifier

fun SizeKt.fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier
