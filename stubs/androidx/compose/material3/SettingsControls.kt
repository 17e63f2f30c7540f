// Stand-in for Material 3's selection and input controls (androidx.compose.material3): switches,
// radio buttons, sliders and text fields add nodes holding their state and change handlers.
package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier) =
    currentComposer.emit(LayoutNode("Switch").also { node ->
        node.modifier = modifier
        node.checked = checked
        node.onClick = onCheckedChange?.let { { it(!checked) } }
    })

fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier) =
    currentComposer.emit(LayoutNode("RadioButton").also { node ->
        node.modifier = modifier
        node.checked = selected
        node.onClick = onClick
    })

/** Set to a value by label (its content description); like the real slider, the value stays in [valueRange]. */
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    contentDescription: String? = null,
) = currentComposer.emit(LayoutNode("Slider").also { node ->
    node.modifier = modifier
    node.contentDescription = contentDescription
    node.value = value
    node.onValueChange = { onValueChange((it as Number).toFloat().coerceIn(valueRange)) }
})

/** Typed into by its label. */
fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier = Modifier) =
    currentComposer.emit(LayoutNode("TextField").also { node ->
        node.modifier = modifier
        node.contentDescription = label
        node.value = value
        node.onValueChange = { onValueChange(it.toString()) }
    })

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: () -> Unit) =
    currentComposer.emit(LayoutNode("TextButton").also {
        it.modifier = modifier
        it.onClick = onClick
    }, content)
