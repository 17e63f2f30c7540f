package com.torneno.pixelplay.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MusicDao_Impl(
  __db: RoomDatabase,
) : MusicDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfArtistEntity: EntityInsertAdapter<ArtistEntity>

  private val __insertAdapterOfAlbumEntity: EntityInsertAdapter<AlbumEntity>

  private val __insertAdapterOfSongEntity: EntityInsertAdapter<SongEntity>

  private val __insertAdapterOfSongArtistCrossRef: EntityInsertAdapter<SongArtistCrossRef>

  private val __insertAdapterOfAlbumArtistCrossRef: EntityInsertAdapter<AlbumArtistCrossRef>
  init {
    this.__db = __db
    this.__insertAdapterOfArtistEntity = object : EntityInsertAdapter<ArtistEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `artists` (`id`,`name`,`track_count`,`image_url`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArtistEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.trackCount.toLong())
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
      }
    }
    this.__insertAdapterOfAlbumEntity = object : EntityInsertAdapter<AlbumEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `albums` (`id`,`title`,`artist_name`,`artist_id`,`album_art_uri_string`,`song_count`,`year`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AlbumEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.artistName)
        statement.bindLong(4, entity.artistId)
        val _tmpAlbumArtUriString: String? = entity.albumArtUriString
        if (_tmpAlbumArtUriString == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlbumArtUriString)
        }
        statement.bindLong(6, entity.songCount.toLong())
        statement.bindLong(7, entity.year.toLong())
      }
    }
    this.__insertAdapterOfSongEntity = object : EntityInsertAdapter<SongEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `songs` (`id`,`title`,`artist_name`,`artist_id`,`album_artist`,`album_name`,`album_id`,`content_uri_string`,`album_art_uri_string`,`duration`,`genre`,`file_path`,`parent_directory_path`,`is_favorite`,`lyrics`,`track_number`,`year`,`date_added`,`mime_type`,`bitrate`,`sample_rate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.artistName)
        statement.bindLong(4, entity.artistId)
        val _tmpAlbumArtist: String? = entity.albumArtist
        if (_tmpAlbumArtist == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlbumArtist)
        }
        statement.bindText(6, entity.albumName)
        statement.bindLong(7, entity.albumId)
        statement.bindText(8, entity.contentUriString)
        val _tmpAlbumArtUriString: String? = entity.albumArtUriString
        if (_tmpAlbumArtUriString == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpAlbumArtUriString)
        }
        statement.bindLong(10, entity.duration)
        val _tmpGenre: String? = entity.genre
        if (_tmpGenre == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpGenre)
        }
        statement.bindText(12, entity.filePath)
        statement.bindText(13, entity.parentDirectoryPath)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmpLyrics: String? = entity.lyrics
        if (_tmpLyrics == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLyrics)
        }
        statement.bindLong(16, entity.trackNumber.toLong())
        statement.bindLong(17, entity.year.toLong())
        statement.bindLong(18, entity.dateAdded)
        val _tmpMimeType: String? = entity.mimeType
        if (_tmpMimeType == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpMimeType)
        }
        val _tmpBitrate: Int? = entity.bitrate
        if (_tmpBitrate == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpBitrate.toLong())
        }
        val _tmpSampleRate: Int? = entity.sampleRate
        if (_tmpSampleRate == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpSampleRate.toLong())
        }
      }
    }
    this.__insertAdapterOfSongArtistCrossRef = object : EntityInsertAdapter<SongArtistCrossRef>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `song_artist_cross_ref` (`song_id`,`artist_id`,`is_primary`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SongArtistCrossRef) {
        statement.bindLong(1, entity.songId)
        statement.bindLong(2, entity.artistId)
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__insertAdapterOfAlbumArtistCrossRef = object : EntityInsertAdapter<AlbumArtistCrossRef>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `album_artist_cross_ref` (`album_id`,`artist_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AlbumArtistCrossRef) {
        statement.bindLong(1, entity.albumId)
        statement.bindLong(2, entity.artistId)
      }
    }
  }

  public override suspend fun insertArtists(artists: List<ArtistEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArtistEntity.insert(_connection, artists)
  }

  public override suspend fun insertAlbums(albums: List<AlbumEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAlbumEntity.insert(_connection, albums)
  }

  public override suspend fun insertSongs(songs: List<SongEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSongEntity.insert(_connection, songs)
  }

  public override suspend fun insertSongArtistCrossRefs(crossRefs: List<SongArtistCrossRef>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSongArtistCrossRef.insert(_connection, crossRefs)
  }

  public override suspend fun insertAlbumArtistCrossRefs(crossRefs: List<AlbumArtistCrossRef>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAlbumArtistCrossRef.insert(_connection, crossRefs)
  }

  public override suspend fun replaceLibrary(
    songs: List<SongEntity>,
    albums: List<AlbumEntity>,
    artists: List<ArtistEntity>,
    songArtistCrossRefs: List<SongArtistCrossRef>,
    albumArtistCrossRefs: List<AlbumArtistCrossRef>,
  ): Unit = performInTransactionSuspending(__db) {
    super@MusicDao_Impl.replaceLibrary(songs, albums, artists, songArtistCrossRefs, albumArtistCrossRefs)
  }

  public override suspend fun getSongCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM songs"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllSongsOnce(): List<SongEntity> {
    val _sql: String = "SELECT * FROM songs"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_SongEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllSongs(): Flow<List<SongEntity>> {
    val _sql: String = "SELECT * FROM songs"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_SongEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSongById(songId: Long): Flow<SongEntity?> {
    val _sql: String = "SELECT * FROM songs WHERE id = ?"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, songId)
        val _result: SongEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_SongEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSongsByIds(songIds: List<Long>): Flow<List<SongEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM songs WHERE id IN (")
    val _inputSize: Int = songIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in songIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_SongEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByPath(path: String): SongEntity? {
    val _sql: String = "SELECT * FROM songs WHERE file_path = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, path)
        val _result: SongEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_SongEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllAlbumsOnce(allowedParentDirs: List<String>, applyDirectoryFilter: Boolean): List<AlbumEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM albums WHERE (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR id IN (SELECT DISTINCT album_id FROM songs WHERE parent_directory_path IN (")
    val _inputSize: Int = allowedParentDirs.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))) ORDER BY title ASC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (applyDirectoryFilter) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        for (_item: String in allowedParentDirs) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<AlbumEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_AlbumEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchAlbums(query: String): Flow<List<AlbumEntity>> {
    val _sql: String = "SELECT * FROM albums WHERE title LIKE '%' || ? || '%' ORDER BY title ASC"
    return createFlow(__db, false, arrayOf("albums")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        val _result: MutableList<AlbumEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_AlbumEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllArtistsOnce(): List<ArtistEntity> {
    val _sql: String = "SELECT * FROM artists ORDER BY name ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ArtistEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_ArtistEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllArtists(): Flow<List<ArtistEntity>> {
    val _sql: String = "SELECT * FROM artists ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("artists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ArtistEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_ArtistEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getArtistById(artistId: Long): Flow<ArtistEntity?> {
    val _sql: String = "SELECT * FROM artists WHERE id = ?"
    return createFlow(__db, false, arrayOf("artists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artistId)
        val _result: ArtistEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ArtistEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllSongArtistCrossRefs(): Flow<List<SongArtistCrossRef>> {
    val _sql: String = "SELECT * FROM song_artist_cross_ref"
    return createFlow(__db, false, arrayOf("song_artist_cross_ref")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "song_id")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artist_id")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "is_primary")
        val _result: MutableList<SongArtistCrossRef> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongArtistCrossRef
          val _tmpSongId: Long = _stmt.getLong(_columnIndexOfSongId)
          val _tmpArtistId: Long = _stmt.getLong(_columnIndexOfArtistId)
          val _tmpIsPrimary: Boolean = _stmt.getLong(_columnIndexOfIsPrimary).toInt() != 0
          _item = SongArtistCrossRef(_tmpSongId, _tmpArtistId, _tmpIsPrimary)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllAlbumArtistCrossRefs(): Flow<List<AlbumArtistCrossRef>> {
    val _sql: String = "SELECT * FROM album_artist_cross_ref"
    return createFlow(__db, false, arrayOf("album_artist_cross_ref")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "album_id")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artist_id")
        val _result: MutableList<AlbumArtistCrossRef> = mutableListOf()
        while (_stmt.step()) {
          val _item: AlbumArtistCrossRef
          val _tmpAlbumId: Long = _stmt.getLong(_columnIndexOfAlbumId)
          val _tmpArtistId: Long = _stmt.getLong(_columnIndexOfArtistId)
          _item = AlbumArtistCrossRef(_tmpAlbumId, _tmpArtistId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearSongArtistCrossRefs() {
    __performDelete("DELETE FROM song_artist_cross_ref")
  }

  public override suspend fun clearAlbumArtistCrossRefs() {
    __performDelete("DELETE FROM album_artist_cross_ref")
  }

  public override suspend fun clearSongs() {
    __performDelete("DELETE FROM songs")
  }

  public override suspend fun setFavoriteStatus(songId: Long, isFavorite: Boolean) {
    val _sql: String = "UPDATE songs SET is_favorite = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (isFavorite) 1L else 0L)
        _stmt.bindLong(2, songId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAlbums() {
    __performDelete("DELETE FROM albums")
  }

  public override suspend fun clearArtists() {
    __performDelete("DELETE FROM artists")
  }

  private suspend fun __performDelete(_sql: String) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_SongEntity(statement: SQLiteStatement): SongEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
    val _columnIndexOfArtistName: Int = getColumnIndexOrThrow(statement, "artist_name")
    val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(statement, "artist_id")
    val _columnIndexOfAlbumArtist: Int = getColumnIndexOrThrow(statement, "album_artist")
    val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(statement, "album_name")
    val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(statement, "album_id")
    val _columnIndexOfContentUriString: Int = getColumnIndexOrThrow(statement, "content_uri_string")
    val _columnIndexOfAlbumArtUriString: Int = getColumnIndexOrThrow(statement, "album_art_uri_string")
    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(statement, "duration")
    val _columnIndexOfGenre: Int = getColumnIndexOrThrow(statement, "genre")
    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(statement, "file_path")
    val _columnIndexOfParentDirectoryPath: Int = getColumnIndexOrThrow(statement, "parent_directory_path")
    val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(statement, "is_favorite")
    val _columnIndexOfLyrics: Int = getColumnIndexOrThrow(statement, "lyrics")
    val _columnIndexOfTrackNumber: Int = getColumnIndexOrThrow(statement, "track_number")
    val _columnIndexOfYear: Int = getColumnIndexOrThrow(statement, "year")
    val _columnIndexOfDateAdded: Int = getColumnIndexOrThrow(statement, "date_added")
    val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(statement, "mime_type")
    val _columnIndexOfBitrate: Int = getColumnIndexOrThrow(statement, "bitrate")
    val _columnIndexOfSampleRate: Int = getColumnIndexOrThrow(statement, "sample_rate")
    return SongEntity(
      id = statement.getLong(_columnIndexOfId),
      title = statement.getText(_columnIndexOfTitle),
      artistName = statement.getText(_columnIndexOfArtistName),
      artistId = statement.getLong(_columnIndexOfArtistId),
      albumArtist = if (statement.isNull(_columnIndexOfAlbumArtist)) null else statement.getText(_columnIndexOfAlbumArtist),
      albumName = statement.getText(_columnIndexOfAlbumName),
      albumId = statement.getLong(_columnIndexOfAlbumId),
      contentUriString = statement.getText(_columnIndexOfContentUriString),
      albumArtUriString = if (statement.isNull(_columnIndexOfAlbumArtUriString)) null else statement.getText(_columnIndexOfAlbumArtUriString),
      duration = statement.getLong(_columnIndexOfDuration),
      genre = if (statement.isNull(_columnIndexOfGenre)) null else statement.getText(_columnIndexOfGenre),
      filePath = statement.getText(_columnIndexOfFilePath),
      parentDirectoryPath = statement.getText(_columnIndexOfParentDirectoryPath),
      isFavorite = statement.getLong(_columnIndexOfIsFavorite).toInt() != 0,
      lyrics = if (statement.isNull(_columnIndexOfLyrics)) null else statement.getText(_columnIndexOfLyrics),
      trackNumber = statement.getLong(_columnIndexOfTrackNumber).toInt(),
      year = statement.getLong(_columnIndexOfYear).toInt(),
      dateAdded = statement.getLong(_columnIndexOfDateAdded),
      mimeType = if (statement.isNull(_columnIndexOfMimeType)) null else statement.getText(_columnIndexOfMimeType),
      bitrate = if (statement.isNull(_columnIndexOfBitrate)) null else statement.getLong(_columnIndexOfBitrate).toInt(),
      sampleRate = if (statement.isNull(_columnIndexOfSampleRate)) null else statement.getLong(_columnIndexOfSampleRate).toInt(),
    )
  }

  private fun __entityStatementConverter_AlbumEntity(statement: SQLiteStatement): AlbumEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
    val _columnIndexOfArtistName: Int = getColumnIndexOrThrow(statement, "artist_name")
    val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(statement, "artist_id")
    val _columnIndexOfAlbumArtUriString: Int = getColumnIndexOrThrow(statement, "album_art_uri_string")
    val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(statement, "song_count")
    val _columnIndexOfYear: Int = getColumnIndexOrThrow(statement, "year")
    return AlbumEntity(
      id = statement.getLong(_columnIndexOfId),
      title = statement.getText(_columnIndexOfTitle),
      artistName = statement.getText(_columnIndexOfArtistName),
      artistId = statement.getLong(_columnIndexOfArtistId),
      albumArtUriString = if (statement.isNull(_columnIndexOfAlbumArtUriString)) null else statement.getText(_columnIndexOfAlbumArtUriString),
      songCount = statement.getLong(_columnIndexOfSongCount).toInt(),
      year = statement.getLong(_columnIndexOfYear).toInt(),
    )
  }

  private fun __entityStatementConverter_ArtistEntity(statement: SQLiteStatement): ArtistEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(statement, "name")
    val _columnIndexOfTrackCount: Int = getColumnIndexOrThrow(statement, "track_count")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(statement, "image_url")
    return ArtistEntity(
      id = statement.getLong(_columnIndexOfId),
      name = statement.getText(_columnIndexOfName),
      trackCount = statement.getLong(_columnIndexOfTrackCount).toInt(),
      imageUrl = if (statement.isNull(_columnIndexOfImageUrl)) null else statement.getText(_columnIndexOfImageUrl),
    )
  }

  public override suspend fun replaceArtistImages(artists: List<ArtistEntity>): Unit = performInTransactionSuspending(__db) {
    super@MusicDao_Impl.replaceArtistImages(artists)
  }

  public override suspend fun clearArtistImages() {
    val _sql: String = "UPDATE artists SET image_url = NULL"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setArtistImageUrl(artistId: Long, imageUrl: String?) {
    val _sql: String = "UPDATE artists SET image_url = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (imageUrl == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, imageUrl)
        }
        _stmt.bindLong(2, artistId)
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
