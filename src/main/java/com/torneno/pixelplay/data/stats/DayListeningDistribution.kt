package com.torneno.pixelplay.data.stats

/**
 * Distribución diaria de escucha agrupada por intervalos configurables.
 */
data class DayListeningDistribution(
    val bucketSizeMinutes: Int = 5,
    val buckets: List<DailyListeningBucket>,
    val maxBucketDurationMs: Long,
    val days: List<DailyListeningDay>,
)
