/*
 * Derives a Float from a State each time it is read. classId picks the formula: a negated scale, a
 * clamped negative ratio, a scale, a reverse lerp or an offset.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.State
import androidx.compose.ui.util.lerp

class FloatStateScaler(
    private val classId: Int,
    private val factor: Float,
    private val valueState: State<Float>
) : () -> Float {
    override fun invoke(): Float =
        when (classId) {
            0 -> valueState.value * -factor
            // Example: a value of -50 with factor 100 gives 0.5.
            1 -> (valueState.value / -factor).coerceIn(0f, 1f)
            2 -> valueState.value * factor
            3 -> lerp(factor, 0f, valueState.value)
            else -> valueState.value + factor
        }
}
