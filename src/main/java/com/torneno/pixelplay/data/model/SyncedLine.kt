package com.torneno.pixelplay.data.model

import kotlinx.serialization.Serializable

/**
 * One line of synced lyrics; time is where it starts, in milliseconds from the start of the song.
 */
@Serializable
data class SyncedLine(
    val time: Int,
    val line: String
)
