package com.torneno.pixelplay.data.stats

/**
 * Representa el tramo real de escucha en milisegundos.
 */
data class PlaybackSpan(
    val startMillis: Long,
    val endMillis: Long,
) {
    /**
     * An end earlier than the start yields 0 instead of a negative duration.
     */
    val durationMs: Long
        get() = (endMillis - startMillis).coerceAtLeast(0L)
}
