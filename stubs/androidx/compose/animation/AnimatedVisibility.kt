// Stand-in for Compose's AnimatedVisibility (androidx.compose.animation): the content is there
// while visible, with no transition.
package androidx.compose.animation

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

private object VisibilityScope : AnimatedVisibilityScope

fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, content: AnimatedVisibilityScope.() -> Unit) {
    if (visible) Box(modifier) { VisibilityScope.content() }
}
