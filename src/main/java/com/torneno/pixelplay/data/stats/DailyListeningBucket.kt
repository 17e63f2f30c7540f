/*
 * Holds a total listening time in milliseconds for one range of minutes whose end is excluded.
 */
package com.torneno.pixelplay.data.stats

data class DailyListeningBucket(
    val startMinute: Int,
    val endMinuteExclusive: Int,
    val totalDurationMs: Long,
)
