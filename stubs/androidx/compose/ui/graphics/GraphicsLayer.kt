// Stand-in for Compose UI's graphics layer (androidx.compose.ui.graphics): nothing is drawn, so
// the layer block does not run.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

interface GraphicsLayerScope {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var translationY: Float
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = this
