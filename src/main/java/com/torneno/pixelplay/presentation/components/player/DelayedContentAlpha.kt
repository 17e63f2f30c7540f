package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.State

class DelayedContentAlpha(
    val isFull: Boolean,
    val threshold: Float,
    val progress: State<Float>,
) : () -> Float {
    override fun invoke(): Float {
        val current: Float = if (isFull) 1f else progress.value

        // Remaps the part of the progress above the threshold onto 0..1
        val remapped: Float = (current - threshold) / (1f - threshold)

        // With threshold 0.6 and progress 0.8 the result is 0.2 / 0.4 = 0.5. Progress below the
        // threshold goes negative and clamps to 0.
        return remapped.coerceIn(0.0f, 1.0f)
    }
}
