/*
 * Ready when disabled or skipped, otherwise once progress reaches the threshold clamped to 0..1,
 * so a threshold of 1.3 waits for 1.0.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.State

class DelayedContentReadyCheck(
    val enabled: Boolean,
    val skipCheck: Boolean,
    val threshold: Float,
    val progress: State<Float>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return !enabled || skipCheck || progress.value >= threshold.coerceIn(0.0f, 1.0f)
    }
}
