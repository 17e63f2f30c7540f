/*
 * Applies a State-held scale equally to both axes of a graphics layer, reading the current value
 * each time the block runs.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLayerBlock(private val scale: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scale.value
        scope.scaleY = scale.value
    }
}
