// Stand-in for Compose foundation's layouts (androidx.compose.foundation.layout): the padding,
// size, arrangement, box scope and window-inset forms that the compiled genre page and undo bar
// call. Nothing is measured, so they change nothing; the insets are all zero.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.WeakHashMap

fun OffsetKt.`padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier

fun OffsetKt.`padding_qDBjuR0$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier

fun OffsetKt.padding_3ABfNKs(modifier: Modifier, all: Float): Modifier = modifier

fun OffsetKt.`PaddingValues_a9UjIt4$default`(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues()

fun OffsetKt.asPaddingValues(insets: Any?, composer: Composer): PaddingValues = PaddingValues()

fun PaddingValues.calculateTopPadding_D9Ej5fM(): Float = calculateTopPadding().value

fun PaddingValues.calculateBottomPadding_D9Ej5fM(): Float = all.value

fun SizeKt.height_3ABfNKs(modifier: Modifier, height: Float): Modifier = modifier

fun Arrangement.spacedBy_0680j_4(space: Float): Any = "spacedBy($space)"

/** The box scope that compiled box contents use. */
class BoxScopeInstance private constructor() {
    fun align(modifier: Modifier, alignment: Alignment): Modifier = modifier

    companion object {
        @JvmField
        val INSTANCE = BoxScopeInstance()
    }
}

/** The window's insets (here all zero) for the composition's view. */
class WindowInsetsHolder private constructor() {
    val navigationBars: Any = "navigationBars"

    companion object {
        val viewMap = WeakHashMap<Any, WindowInsetsHolder>()
        private val insets = WindowInsetsHolder()

        fun current(composer: Composer): WindowInsetsHolder = insets
    }
}
