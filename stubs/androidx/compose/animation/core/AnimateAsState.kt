// Stand-in for Compose's value animations (androidx.compose.animation.core): the value is at its
// target at once.
package androidx.compose.animation.core

import androidx.compose.runtime.State

private class TargetState<T>(override val value: T) : State<T>

fun animateFloatAsState(targetValue: Float, label: String = "FloatAnimation"): State<Float> = TargetState(targetValue)
