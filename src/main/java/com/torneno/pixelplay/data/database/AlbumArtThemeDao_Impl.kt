package com.torneno.pixelplay.data.database

import androidx.room.RoomDatabase
import javax.`annotation`.processing.Generated
import kotlin.collections.List
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AlbumArtThemeDao_Impl(
  __db: RoomDatabase,
) : AlbumArtThemeDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
