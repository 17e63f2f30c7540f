/*
 * Stores every argument that CustomVerticalSlider needs, so the slider can be kept as an object
 * and drawn later by calling it from a composable context.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class CustomVerticalSliderContent(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val thumbColor: Color,
    private val sliderWidth: Float,
    private val sliderHeight: Float,
    private val shape: RoundedCornerShape
) {
    /**
     * Passes the stored arguments through unchanged and in their original order, so the slider
     * always shows the value fixed when this object was built.
     */
    @Composable operator fun invoke() { CustomVerticalSlider(value, onValueChange, valueRange, enabled, modifier, activeColor, inactiveColor, thumbColor, sliderWidth, sliderHeight, shape) }
}
