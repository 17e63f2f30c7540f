package com.torneno.pixelplay.data.database

/**
 * A favourite song, by its id: a row of songs whose is_favorite flag is set.
 */
data class FavoritesEntity(
    val songId: Long
)
