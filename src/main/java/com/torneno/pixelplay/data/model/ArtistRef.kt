/*
 * Pairs an artist id and name with a flag marking the primary artist.
 */
package com.torneno.pixelplay.data.model

data class ArtistRef(
    val id: Long,
    val name: String,
    val isPrimary: Boolean
)
