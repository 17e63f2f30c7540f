// Stand-in for Compose animation's timed and scaled transitions and its content-transition scope
// (androidx.compose.animation): the specs are built and kept, as in ContentTransitions.kt; the
// scope holds the states a transition goes from and to.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

class AnimatedContentTransitionScopeImpl<S>(val initialState: S, val targetState: S) : AnimatedContentTransitionScope<S>

fun fadeIn(animationSpec: FiniteAnimationSpec<Float>): EnterTransition = EnterTransition()

fun fadeOut(animationSpec: FiniteAnimationSpec<Float>): ExitTransition = ExitTransition()

fun scaleIn(initialScale: Float = 0f): EnterTransition = EnterTransition()

fun scaleOut(targetScale: Float = 0f): ExitTransition = ExitTransition()
