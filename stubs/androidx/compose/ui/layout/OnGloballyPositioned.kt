// Stand-in for Compose UI's layout coordinates (androidx.compose.ui.layout): nothing is measured,
// so a node that asks where it was placed is told, on the main looper after the pass that
// composed it, that it fills the window.
package androidx.compose.ui.layout

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

interface LayoutCoordinates {
    val size: IntSize
}

private object WindowCoordinates : LayoutCoordinates {
    override val size: IntSize
        get() = Resources.getSystem().displayMetrics.let { IntSize(it.widthPixels, it.heightPixels) }
}

private val mainHandler = Handler(Looper.getMainLooper())

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier {
    mainHandler.post { onGloballyPositioned(WindowCoordinates) }
    return this
}
