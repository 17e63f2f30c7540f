package com.torneno.pixelplay.data.stats

/**
 * The spans of time the listening statistics can cover.
 */
enum class StatsTimeRange(val displayName: String) {
    DAY("Today"),
    WEEK("This Week"),
    MONTH("This Month"),
    ALL("All Time"),
}
