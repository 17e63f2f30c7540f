package com.torneno.pixelplay.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LyricsDao_Impl(
  __db: RoomDatabase,
) : LyricsDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public override suspend fun restoreLyricsTransaction(entries: List<LyricsEntity>): Unit = performInTransactionSuspending(__db) {
    super@LyricsDao_Impl.restoreLyricsTransaction(entries)
  }

  public override suspend fun getAllLyricsList(): List<LyricsEntity> {
    val _sql: String = "SELECT id AS songId, lyrics FROM songs WHERE lyrics IS NOT NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<LyricsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LyricsEntity
          val _tmpSongId: Long = _stmt.getLong(0)
          val _tmpLyrics: String = _stmt.getText(1)
          _item = LyricsEntity(_tmpSongId, _tmpLyrics)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAllLyrics() {
    val _sql: String = "UPDATE songs SET lyrics = NULL"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateLyrics(songId: Long, lyrics: String) {
    val _sql: String = "UPDATE songs SET lyrics = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, lyrics)
        _stmt.bindLong(2, songId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
