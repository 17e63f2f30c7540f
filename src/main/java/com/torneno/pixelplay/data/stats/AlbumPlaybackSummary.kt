package com.torneno.pixelplay.data.stats

/**
 * Aggregated statistics for albums.
 */
data class AlbumPlaybackSummary(
    val album: String,
    val albumArtUri: String?,
    val totalDurationMs: Long,
    val playCount: Int,
    val uniqueSongs: Int,
)
