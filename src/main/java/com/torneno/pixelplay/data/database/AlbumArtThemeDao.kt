package com.torneno.pixelplay.data.database

import androidx.room.Dao

/**
 * The colour schemes made from album art. No query of it is called yet.
 */
@Dao
interface AlbumArtThemeDao
