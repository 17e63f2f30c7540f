package com.torneno.pixelplay.data.stats

/**
 * Represents a slice of time spent listening to a song.
 */
data class PlaybackSegment(
    val songId: String,
    val startMillis: Long,
    val endMillis: Long,
) {
    /**
     * Clamped at zero: start 500 and end 200 give 0, never -300.
     */
    val durationMs: Long
        get() = (endMillis - startMillis).coerceAtLeast(0L)
}
