package com.torneno.pixelplay.data.stats

/**
 * Represents a listening session: its time range, total duration and play count.
 */
data class ListeningSessionAggregate(
    val start: Long,
    var end: Long,
    var totalDuration: Long,
    var playCount: Int = 1,
)
