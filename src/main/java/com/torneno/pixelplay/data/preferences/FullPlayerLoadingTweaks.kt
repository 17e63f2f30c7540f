package com.torneno.pixelplay.data.preferences

/**
 * How the full player brings in its sections while it expands: a delayed section shows once the
 * expansion reaches [contentAppearThresholdPercent], with a placeholder before it if asked.
 */
data class FullPlayerLoadingTweaks(
    val delayAll: Boolean = false,
    val delayAlbumCarousel: Boolean = false,
    val delaySongMetadata: Boolean = false,
    val delayProgressBar: Boolean = false,
    val delayControls: Boolean = false,
    val showPlaceholders: Boolean = false,
    val transparentPlaceholders: Boolean = false,
    val contentAppearThresholdPercent: Int = 95,
)
