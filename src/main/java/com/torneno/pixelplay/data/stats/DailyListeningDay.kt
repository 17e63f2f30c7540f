/*
 * Pairs one calendar date with its listening buckets and a total listening time for that date.
 */
package com.torneno.pixelplay.data.stats

import java.time.LocalDate

data class DailyListeningDay(
    val date: LocalDate,
    val buckets: List<DailyListeningBucket>,
    val totalDurationMs: Long,
)
