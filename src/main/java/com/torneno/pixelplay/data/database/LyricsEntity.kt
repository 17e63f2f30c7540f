package com.torneno.pixelplay.data.database

/**
 * The lyrics kept for one song, by its id: the lyrics column of its row of songs.
 */
data class LyricsEntity(
    val songId: Long,
    val lyrics: String
)
