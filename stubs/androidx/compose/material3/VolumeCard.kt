// Stand-in for Material 3 (androidx.compose.material3): the slider with a custom track and text
// with an alignment, as the cast sheet's volume card calls them.
package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** A 0 to 1 slider whose track is composed inside it. */
fun Slider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier, track: (SliderState) -> Unit) =
    currentComposer.emit(LayoutNode("Slider").also { node ->
        node.modifier = modifier
        node.value = value
        node.onValueChange = { onValueChange((it as Number).toFloat().coerceIn(0f, 1f)) }
    }) { track(SliderState()) }

fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign?, style: TextStyle? = null) =
    currentComposer.emit(LayoutNode("Text").also { it.modifier = modifier; it.text = text })
