package com.torneno.pixelplay.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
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
public class EngagementDao_Impl(
  __db: RoomDatabase,
) : EngagementDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEngagementEntity: EntityInsertAdapter<EngagementEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEngagementEntity = object : EntityInsertAdapter<EngagementEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `song_engagement` (`song_id`,`play_count`,`total_play_duration_ms`,`last_played_timestamp`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EngagementEntity) {
        statement.bindText(1, entity.songId)
        statement.bindLong(2, entity.playCount.toLong())
        statement.bindLong(3, entity.totalPlayDurationMs)
        statement.bindLong(4, entity.lastPlayedTimestamp)
      }
    }
  }

  public override suspend fun insertAll(entries: List<EngagementEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEngagementEntity.insert(_connection, entries)
  }

  public override suspend fun replaceAll(entries: List<EngagementEntity>): Unit = performInTransactionSuspending(__db) {
    super@EngagementDao_Impl.replaceAll(entries)
  }

  public override suspend fun getAll(): List<EngagementEntity> {
    val _sql: String = "SELECT * FROM song_engagement"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "song_id")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfTotalPlayDurationMs: Int = getColumnIndexOrThrow(_stmt, "total_play_duration_ms")
        val _columnIndexOfLastPlayedTimestamp: Int = getColumnIndexOrThrow(_stmt, "last_played_timestamp")
        val _result: MutableList<EngagementEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EngagementEntity
          val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
          val _tmpPlayCount: Int = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpTotalPlayDurationMs: Long = _stmt.getLong(_columnIndexOfTotalPlayDurationMs)
          val _tmpLastPlayedTimestamp: Long = _stmt.getLong(_columnIndexOfLastPlayedTimestamp)
          _item = EngagementEntity(_tmpSongId, _tmpPlayCount, _tmpTotalPlayDurationMs, _tmpLastPlayedTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM song_engagement"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
