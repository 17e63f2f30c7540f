package com.torneno.pixelplay.data.stats

/**
 * A single playback of a song, with optional start and end timestamps.
 */
data class PlaybackEvent(
    val songId: String,
    val timestamp: Long,
    val durationMs: Long,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
)
