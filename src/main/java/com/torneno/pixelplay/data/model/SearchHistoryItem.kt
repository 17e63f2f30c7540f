package com.torneno.pixelplay.data.model

/** A submitted search, newest first in the history. */
data class SearchHistoryItem(
    val id: Long,
    val query: String,
    val timestamp: Long
)
