package com.torneno.pixelplay.data.stats

import java.time.LocalDate

/**
 * Represents a listening duration assigned to a particular calendar day.
 */
data class DaySlice(
    val date: LocalDate,
    val durationMs: Long,
)
