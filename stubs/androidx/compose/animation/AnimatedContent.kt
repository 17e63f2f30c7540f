// Stand-in for Compose animation (androidx.compose.animation): content shows its target state at
// once, with no transition.
package androidx.compose.animation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box

interface AnimatedVisibilityScope

interface AnimatedContentScope : AnimatedVisibilityScope

class AnimatedContentScopeImpl : AnimatedContentScope

/**
 * label is ignored here; in Compose it only names the animation for tooling.
 */
fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    content: AnimatedContentScope.(targetState: S) -> Unit,
) = Box(modifier, contentAlignment) {
    val composer = currentComposer
    composer.startGroup(targetState)
    AnimatedContentScopeImpl().content(targetState)
    composer.endGroup()
}
