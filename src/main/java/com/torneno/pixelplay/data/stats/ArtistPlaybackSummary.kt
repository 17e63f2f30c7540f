package com.torneno.pixelplay.data.stats

/**
 * Aggregated statistics for artists.
 */
data class ArtistPlaybackSummary(
    val artist: String,
    val totalDurationMs: Long,
    val playCount: Int,
    val uniqueSongs: Int,
)
