package com.torneno.pixelplay.presentation.components.player

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.torneno.pixelplay.data.preferences.FullPlayerLoadingTweaks

/**
 * A section of the full player that the loading tweaks may hold back: while [delayed], it shows
 * once the sheet's expansion reaches the appear threshold and fades in over the rest of the way;
 * before that a placeholder stands in its place when placeholders are on.
 */
fun DelayedContent(delayed: Boolean, tweaks: FullPlayerLoadingTweaks, expansionFraction: State<Float>, content: () -> Unit) {
    val threshold = tweaks.contentAppearThresholdPercent / 100f
    if (DelayedContentReadyCheck(delayed, false, threshold, expansionFraction)()) {
        val alpha = DelayedContentAlpha(!delayed, threshold, expansionFraction)
        Box(Modifier.graphicsLayer { this.alpha = alpha() }) { content() }
    } else if (tweaks.showPlaceholders) {
        Box(Modifier.graphicsLayer { alpha = if (tweaks.transparentPlaceholders) 0f else 1f })
    }
}
