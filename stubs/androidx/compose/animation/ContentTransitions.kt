// Stand-in for Compose animation's content transitions (androidx.compose.animation): the specs are
// built and kept, and AnimatedContent shows its target at once.
package androidx.compose.animation

import androidx.compose.ui.Modifier

class EnterTransition internal constructor() {
    /**
     * Here plus keeps only this, as does ExitTransition's, while Compose's plus combines both
     * transitions.
     */
    operator fun plus(enter: EnterTransition): EnterTransition = this
}

class ExitTransition internal constructor() {
    operator fun plus(exit: ExitTransition): ExitTransition = this
}

class SizeTransform(val clip: Boolean = true)

class ContentTransform(
    val targetContentEnter: EnterTransition,
    val initialContentExit: ExitTransition,
    val sizeTransform: SizeTransform? = null,
)

interface AnimatedContentTransitionScope<S>

fun slideInHorizontally(initialOffsetX: (fullWidth: Int) -> Int = { -it / 2 }): EnterTransition = EnterTransition()

fun slideOutHorizontally(targetOffsetX: (fullWidth: Int) -> Int = { -it / 2 }): ExitTransition = ExitTransition()

fun fadeIn(): EnterTransition = EnterTransition()

fun fadeOut(): ExitTransition = ExitTransition()

infix fun EnterTransition.togetherWith(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)

infix fun ContentTransform.using(sizeTransform: SizeTransform?): ContentTransform =
    ContentTransform(targetContentEnter, initialContentExit, sizeTransform)

/**
 * transitionSpec is never called, unlike in Compose, which runs it for each change of state.
 */
fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    label: String = "AnimatedContent",
    content: AnimatedContentScope.(targetState: S) -> Unit,
) = AnimatedContent(targetState, modifier, label = label, content = content)
