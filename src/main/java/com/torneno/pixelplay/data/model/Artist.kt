package com.torneno.pixelplay.data.model

/**
 * A data class representing a music artist.
 *
 * @param id The unique identifier for the artist.
 * @param name The name of the artist.
 * @param songCount The number of songs associated with the artist.
 * @param imageUrl An optional URL for the artist's image.
 */
data class Artist(
    val id: Long,
    val name: String,
    val songCount: Int,
    val imageUrl: String?
)
