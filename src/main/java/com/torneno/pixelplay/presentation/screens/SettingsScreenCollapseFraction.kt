/*
 * Turns the animated top-bar height into a collapse fraction: 0 when fully expanded and 1 at
 * minimum height. Example: with min 64, max 192 and current 128, the result is 1 − 64/128 = 0.5.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlin.ranges.coerceIn

internal fun SettingsScreenCollapseFraction(
    topBarHeight: Animatable<Float, AnimationVector1D>,
    minTopBarHeightPx: Float,
    maxTopBarHeightPx: Float,
    collapseFractionState: MutableState<Float>,
) {
    val currentHeight = topBarHeight.value
    val minHeight = minTopBarHeightPx
    collapseFractionState.value = 1.0f - ((currentHeight - minHeight) / (maxTopBarHeightPx - minHeight)).coerceIn(
        0.0f,
        1.0f
    )
}
