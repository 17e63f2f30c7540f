// Stand-in for Material 3's contained loading indicator (androidx.compose.material3), in the
// compiled form the genre page calls: a node that says it is loading.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

object LoadingIndicatorKt {
    @JvmStatic
    fun ContainedLoadingIndicator_DTcfvLk(
        modifier: Modifier?, containerColor: Any?, indicatorColor: Any?, containerShape: Any?, polygons: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = (composer as ComposerImpl).emit(LayoutNode("LoadingIndicator").also {
        it.modifier = modifier ?: Modifier
        it.contentDescription = "Loading"
    })
}
