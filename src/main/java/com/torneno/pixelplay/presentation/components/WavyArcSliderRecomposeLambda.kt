/*
 * Wraps every argument of WavyArcSlider in an object so the slider can be passed where a
 * parameterless composable lambda is expected; invoking it calls WavyArcSlider with the stored
 * values.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class WavyArcSliderRecomposeLambda(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val activeTrackColor: Color,
    private val inactiveTrackColor: Color,
    private val thumbColor: Color,
    private val startAngle: Float,
    private val sweepAngle: Float,
    private val thumbSizePx: Float,
    private val waveAmplitudePx: Float,
    private val trackThicknessPx: Float,
    private val waveLengthPx: Float
) : @Composable () -> Unit { // Re-invokes WavyArcSlider with the captured arguments
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match WavyArcSlider's parameters.
        // Many are Float or Color, so a reordering would still compile but swap values.
        WavyArcSlider(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            activeTrackColor,
            inactiveTrackColor,
            thumbColor,
            startAngle,
            sweepAngle,
            thumbSizePx,
            waveAmplitudePx,
            trackThicknessPx,
            waveLengthPx
        )
    }
}
