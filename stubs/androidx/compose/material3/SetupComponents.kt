// Stand-in for Material 3 (androidx.compose.material3): the surface, the slider track, the button
// defaults that the setup pages and the button contents use.
package androidx.compose.material3

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalMaterial3Api

object ButtonDefaults {
    val IconSize = Dp(18f)
    val IconSpacing = Dp(8f)
}

/**
 * Holds nothing here, unlike Material 3's SliderState, which keeps the slider's value and range.
 */
class SliderState

object SliderDefaults {
    fun Track(sliderState: SliderState, modifier: Modifier = Modifier) =
        currentComposer.emit(LayoutNode("SliderTrack").also { it.modifier = modifier })
}

object SurfaceKt {
    @JvmStatic
    fun Surface_T9BRK9s(
        modifier: Modifier?, shape: Any?, color: Any?, contentColor: Any?, tonalElevation: Float,
        shadowElevation: Float, border: Any?, content: Function2<Any?, Any?, Any?>,
        composer: ComposerImpl, changed: Int, default: Int,
    ) = composer.emit(LayoutNode("Surface").also { it.modifier = modifier ?: Modifier }) { content(composer, 0) }
}
