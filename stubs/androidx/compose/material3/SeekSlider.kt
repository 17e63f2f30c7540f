// Stand-in for Material 3's Slider (androidx.compose.material3): a node labelled by its content
// description whose modifier holds the value and the handlers, so a test can drag it.
package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

class SliderElement(val value: Float, val onValueChange: (Float) -> Unit, val onValueChangeFinished: (() -> Unit)?) : Modifier.Element {
    /** Moves the thumb to [value] and lets it go, as a finger would. */
    fun drag(value: Float) {
        onValueChange(value)
        onValueChangeFinished?.invoke()
    }
}

fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    onValueChangeFinished: (() -> Unit)? = null,
    contentDescription: String? = null,
) = currentComposer.emit(LayoutNode("Slider").also {
    it.modifier = modifier.then(SliderElement(value, onValueChange, onValueChangeFinished))
    it.contentDescription = contentDescription
})
