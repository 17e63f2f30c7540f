package com.torneno.pixelplay.data.stats

/**
 * Aggregated statistics for genres.
 */
data class GenrePlaybackSummary(
    val genre: String,
    val totalDurationMs: Long,
    val playCount: Int,
    val uniqueArtists: Int,
)
