package com.torneno.pixelplay.data.model

/**
 * A data class representing a music album.
 *
 * @param id The unique identifier for the album.
 * @param title The title of the album.
 * @param artist The name of the artist associated with the album.
 * @param albumArtUriString The URI string for the album's artwork.
 * @param songCount The number of songs in the album.
 */
data class Album(
    val id: Long,
    val title: String,
    val artist: String,
    val year: Int,
    val albumArtUriString: String?,
    val songCount: Int
)
