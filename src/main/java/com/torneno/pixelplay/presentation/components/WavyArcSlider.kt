/*
 * Works out the knob's normalised position and interaction state here. It then hands everything,
 * including the raw range, the angles, the composition's view and its haptic feedback, to
 * WavyArcSliderBoxContent inside a BoxWithConstraints. The interaction flag and lastHapticValue
 * are remembered state passed along the same way, and the flag drives the animated thumb scale.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView

/**
 * A knob: a wavy track along an arc of [sweepAngle] degrees from [startAngle] (clockwise from
 * three o'clock) with a thumb at [value]; dragging along the arc sets the value. Sizes are in
 * pixels. The thumb grows while the knob is dragged.
 */
@Composable
fun WavyArcSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    activeTrackColor: Color = MaterialTheme.colorScheme.primary,
    inactiveTrackColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    thumbColor: Color = MaterialTheme.colorScheme.primary,
    startAngle: Float = 135f,
    sweepAngle: Float = 270f,
    thumbSizePx: Float = 20f,
    waveAmplitudePx: Float = 5f,
    trackThicknessPx: Float = 8f,
    waveLengthPx: Float = 40f,
) {
    val isInteracting = remember { mutableStateOf(false) }
    // Animates between 1 and 1.3 as isInteracting flips, so the thumb grows smoothly rather than
    // jumping.
    val thumbScale = animateFloatAsState(if (isInteracting.value) 1.3f else 1f, label = "ThumbScale")
    // Seeded once from the raw value, not the normalised one: 0.37 gives 7.
    val lastHapticValue = remember { mutableIntStateOf((value * 20).toInt()) }
    // Maps value into 0..1 across valueRange and clamps it: in 0..100, a value of 25 gives 0.25
    // and 130 gives 1.
    val normalizedValue = ((value - valueRange.start) / (valueRange.endInclusive - valueRange.start)).coerceIn(0f, 1f)

    BoxWithConstraints(
        modifier = modifier,
        content = WavyArcSliderBoxContent(
            thumbSizePx,
            waveAmplitudePx,
            enabled,
            LocalView.current,
            valueRange,
            startAngle,
            sweepAngle,
            onValueChange,
            LocalHapticFeedback.current,
            normalizedValue,
            trackThicknessPx,
            inactiveTrackColor,
            waveLengthPx,
            activeTrackColor,
            thumbColor,
            thumbSizePx / 2,
            thumbScale,
            isInteracting,
            lastHapticValue
        )
    )
}
