package com.torneno.pixelplay.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PixelPlayDatabase_Impl : PixelPlayDatabase() {
  private val _albumArtThemeDao: Lazy<AlbumArtThemeDao_Impl> = lazy {
    AlbumArtThemeDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao_Impl> = lazy {
    SearchHistoryDao_Impl(this)
  }

  private val _musicDao: Lazy<MusicDao> = lazy {
    MusicDao_Impl(this)
  }

  private val _transitionDao: Lazy<TransitionDao_Impl> = lazy {
    TransitionDao_Impl(this)
  }

  private val _favoritesDao: Lazy<FavoritesDao> = lazy {
    FavoritesDao_Impl(this)
  }

  private val _lyricsDao: Lazy<LyricsDao> = lazy {
    LyricsDao_Impl(this)
  }

  private val _engagementDao: Lazy<EngagementDao> = lazy {
    EngagementDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(13, "4b7e0d480b43a7a1e4a7c32bcf3c4ccb", "dc399923af12a044563076d1bfc62daf") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `album_art_themes` (`albumArtUriString` TEXT NOT NULL, `light_primary` TEXT NOT NULL, `light_onPrimary` TEXT NOT NULL, `light_primaryContainer` TEXT NOT NULL, `light_onPrimaryContainer` TEXT NOT NULL, `light_secondary` TEXT NOT NULL, `light_onSecondary` TEXT NOT NULL, `light_secondaryContainer` TEXT NOT NULL, `light_onSecondaryContainer` TEXT NOT NULL, `light_tertiary` TEXT NOT NULL, `light_onTertiary` TEXT NOT NULL, `light_tertiaryContainer` TEXT NOT NULL, `light_onTertiaryContainer` TEXT NOT NULL, `light_background` TEXT NOT NULL, `light_onBackground` TEXT NOT NULL, `light_surface` TEXT NOT NULL, `light_onSurface` TEXT NOT NULL, `light_surfaceVariant` TEXT NOT NULL, `light_onSurfaceVariant` TEXT NOT NULL, `light_error` TEXT NOT NULL, `light_onError` TEXT NOT NULL, `light_outline` TEXT NOT NULL, `light_errorContainer` TEXT NOT NULL, `light_onErrorContainer` TEXT NOT NULL, `light_inversePrimary` TEXT NOT NULL, `light_inverseSurface` TEXT NOT NULL, `light_inverseOnSurface` TEXT NOT NULL, `light_surfaceTint` TEXT NOT NULL, `light_outlineVariant` TEXT NOT NULL, `light_scrim` TEXT NOT NULL, `dark_primary` TEXT NOT NULL, `dark_onPrimary` TEXT NOT NULL, `dark_primaryContainer` TEXT NOT NULL, `dark_onPrimaryContainer` TEXT NOT NULL, `dark_secondary` TEXT NOT NULL, `dark_onSecondary` TEXT NOT NULL, `dark_secondaryContainer` TEXT NOT NULL, `dark_onSecondaryContainer` TEXT NOT NULL, `dark_tertiary` TEXT NOT NULL, `dark_onTertiary` TEXT NOT NULL, `dark_tertiaryContainer` TEXT NOT NULL, `dark_onTertiaryContainer` TEXT NOT NULL, `dark_background` TEXT NOT NULL, `dark_onBackground` TEXT NOT NULL, `dark_surface` TEXT NOT NULL, `dark_onSurface` TEXT NOT NULL, `dark_surfaceVariant` TEXT NOT NULL, `dark_onSurfaceVariant` TEXT NOT NULL, `dark_error` TEXT NOT NULL, `dark_onError` TEXT NOT NULL, `dark_outline` TEXT NOT NULL, `dark_errorContainer` TEXT NOT NULL, `dark_onErrorContainer` TEXT NOT NULL, `dark_inversePrimary` TEXT NOT NULL, `dark_inverseSurface` TEXT NOT NULL, `dark_inverseOnSurface` TEXT NOT NULL, `dark_surfaceTint` TEXT NOT NULL, `dark_outlineVariant` TEXT NOT NULL, `dark_scrim` TEXT NOT NULL, PRIMARY KEY(`albumArtUriString`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `songs` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `album_artist` TEXT, `album_name` TEXT NOT NULL, `album_id` INTEGER NOT NULL, `content_uri_string` TEXT NOT NULL, `album_art_uri_string` TEXT, `duration` INTEGER NOT NULL, `genre` TEXT, `file_path` TEXT NOT NULL, `parent_directory_path` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL DEFAULT 0, `lyrics` TEXT DEFAULT null, `track_number` INTEGER NOT NULL DEFAULT 0, `year` INTEGER NOT NULL DEFAULT 0, `date_added` INTEGER NOT NULL DEFAULT 0, `mime_type` TEXT, `bitrate` INTEGER, `sample_rate` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`album_id`) REFERENCES `albums`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artist_id`) REFERENCES `artists`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_title` ON `songs` (`title`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_album_id` ON `songs` (`album_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_artist_id` ON `songs` (`artist_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_artist_name` ON `songs` (`artist_name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_genre` ON `songs` (`genre`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_songs_parent_directory_path` ON `songs` (`parent_directory_path`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `album_art_uri_string` TEXT, `song_count` INTEGER NOT NULL, `year` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_albums_title` ON `albums` (`title`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_albums_artist_id` ON `albums` (`artist_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_albums_artist_name` ON `albums` (`artist_name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `artists` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `track_count` INTEGER NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_artists_name` ON `artists` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transition_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `fromTrackId` TEXT, `toTrackId` TEXT, `mode` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `curveIn` TEXT NOT NULL, `curveOut` TEXT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_transition_rules_playlistId_fromTrackId_toTrackId` ON `transition_rules` (`playlistId`, `fromTrackId`, `toTrackId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `song_artist_cross_ref` (`song_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `is_primary` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`song_id`, `artist_id`), FOREIGN KEY(`song_id`) REFERENCES `songs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artist_id`) REFERENCES `artists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_cross_ref_song_id` ON `song_artist_cross_ref` (`song_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_cross_ref_artist_id` ON `song_artist_cross_ref` (`artist_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_cross_ref_is_primary` ON `song_artist_cross_ref` (`is_primary`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `album_artist_cross_ref` (`album_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, PRIMARY KEY(`album_id`, `artist_id`), FOREIGN KEY(`album_id`) REFERENCES `albums`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artist_id`) REFERENCES `artists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_cross_ref_album_id` ON `album_artist_cross_ref` (`album_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_cross_ref_artist_id` ON `album_artist_cross_ref` (`artist_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `song_engagement` (`song_id` TEXT NOT NULL, `play_count` INTEGER NOT NULL, `total_play_duration_ms` INTEGER NOT NULL, `last_played_timestamp` INTEGER NOT NULL, PRIMARY KEY(`song_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b7e0d480b43a7a1e4a7c32bcf3c4ccb')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `album_art_themes`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
        connection.execSQL("DROP TABLE IF EXISTS `songs`")
        connection.execSQL("DROP TABLE IF EXISTS `albums`")
        connection.execSQL("DROP TABLE IF EXISTS `artists`")
        connection.execSQL("DROP TABLE IF EXISTS `transition_rules`")
        connection.execSQL("DROP TABLE IF EXISTS `song_artist_cross_ref`")
        connection.execSQL("DROP TABLE IF EXISTS `album_artist_cross_ref`")
        connection.execSQL("DROP TABLE IF EXISTS `song_engagement`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsAlbumArtThemes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlbumArtThemes.put("albumArtUriString", TableInfo.Column("albumArtUriString", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_primary", TableInfo.Column("light_primary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onPrimary", TableInfo.Column("light_onPrimary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_primaryContainer", TableInfo.Column("light_primaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onPrimaryContainer", TableInfo.Column("light_onPrimaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_secondary", TableInfo.Column("light_secondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onSecondary", TableInfo.Column("light_onSecondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_secondaryContainer", TableInfo.Column("light_secondaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onSecondaryContainer", TableInfo.Column("light_onSecondaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_tertiary", TableInfo.Column("light_tertiary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onTertiary", TableInfo.Column("light_onTertiary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_tertiaryContainer", TableInfo.Column("light_tertiaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onTertiaryContainer", TableInfo.Column("light_onTertiaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_background", TableInfo.Column("light_background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onBackground", TableInfo.Column("light_onBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_surface", TableInfo.Column("light_surface", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onSurface", TableInfo.Column("light_onSurface", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_surfaceVariant", TableInfo.Column("light_surfaceVariant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onSurfaceVariant", TableInfo.Column("light_onSurfaceVariant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_error", TableInfo.Column("light_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onError", TableInfo.Column("light_onError", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_outline", TableInfo.Column("light_outline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_errorContainer", TableInfo.Column("light_errorContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_onErrorContainer", TableInfo.Column("light_onErrorContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_inversePrimary", TableInfo.Column("light_inversePrimary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_inverseSurface", TableInfo.Column("light_inverseSurface", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_inverseOnSurface", TableInfo.Column("light_inverseOnSurface", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_surfaceTint", TableInfo.Column("light_surfaceTint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_outlineVariant", TableInfo.Column("light_outlineVariant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("light_scrim", TableInfo.Column("light_scrim", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_primary", TableInfo.Column("dark_primary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onPrimary", TableInfo.Column("dark_onPrimary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_primaryContainer", TableInfo.Column("dark_primaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onPrimaryContainer", TableInfo.Column("dark_onPrimaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_secondary", TableInfo.Column("dark_secondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onSecondary", TableInfo.Column("dark_onSecondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_secondaryContainer", TableInfo.Column("dark_secondaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onSecondaryContainer", TableInfo.Column("dark_onSecondaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_tertiary", TableInfo.Column("dark_tertiary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onTertiary", TableInfo.Column("dark_onTertiary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_tertiaryContainer", TableInfo.Column("dark_tertiaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onTertiaryContainer", TableInfo.Column("dark_onTertiaryContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_background", TableInfo.Column("dark_background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onBackground", TableInfo.Column("dark_onBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_surface", TableInfo.Column("dark_surface", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onSurface", TableInfo.Column("dark_onSurface", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_surfaceVariant", TableInfo.Column("dark_surfaceVariant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onSurfaceVariant", TableInfo.Column("dark_onSurfaceVariant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_error", TableInfo.Column("dark_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onError", TableInfo.Column("dark_onError", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_outline", TableInfo.Column("dark_outline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_errorContainer", TableInfo.Column("dark_errorContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_onErrorContainer", TableInfo.Column("dark_onErrorContainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_inversePrimary", TableInfo.Column("dark_inversePrimary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_inverseSurface", TableInfo.Column("dark_inverseSurface", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_inverseOnSurface", TableInfo.Column("dark_inverseOnSurface", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_surfaceTint", TableInfo.Column("dark_surfaceTint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_outlineVariant", TableInfo.Column("dark_outlineVariant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtThemes.put("dark_scrim", TableInfo.Column("dark_scrim", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumArtThemes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlbumArtThemes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlbumArtThemes: TableInfo = TableInfo("album_art_themes", _columnsAlbumArtThemes, _foreignKeysAlbumArtThemes, _indicesAlbumArtThemes)
        val _existingAlbumArtThemes: TableInfo = read(connection, "album_art_themes")
        if (!_infoAlbumArtThemes.equals(_existingAlbumArtThemes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |album_art_themes(com.torneno.pixelplay.data.database.AlbumArtThemeEntity).
              | Expected:
              |""".trimMargin() + _infoAlbumArtThemes + """
              |
              | Found:
              |""".trimMargin() + _existingAlbumArtThemes)
        }
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("query", TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_history(com.torneno.pixelplay.data.database.SearchHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory)
        }
        val _columnsSongs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSongs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("artist_name", TableInfo.Column("artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("artist_id", TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("album_artist", TableInfo.Column("album_artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("album_name", TableInfo.Column("album_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("album_id", TableInfo.Column("album_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("content_uri_string", TableInfo.Column("content_uri_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("album_art_uri_string", TableInfo.Column("album_art_uri_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("genre", TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("parent_directory_path", TableInfo.Column("parent_directory_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("lyrics", TableInfo.Column("lyrics", "TEXT", false, 0, "null", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("track_number", TableInfo.Column("track_number", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("year", TableInfo.Column("year", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("date_added", TableInfo.Column("date_added", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("mime_type", TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("bitrate", TableInfo.Column("bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongs.put("sample_rate", TableInfo.Column("sample_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSongs.add(TableInfo.ForeignKey("albums", "CASCADE", "NO ACTION", listOf("album_id"), listOf("id")))
        _foreignKeysSongs.add(TableInfo.ForeignKey("artists", "SET NULL", "NO ACTION", listOf("artist_id"), listOf("id")))
        val _indicesSongs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSongs.add(TableInfo.Index("index_songs_title", false, listOf("title"), listOf("ASC")))
        _indicesSongs.add(TableInfo.Index("index_songs_album_id", false, listOf("album_id"), listOf("ASC")))
        _indicesSongs.add(TableInfo.Index("index_songs_artist_id", false, listOf("artist_id"), listOf("ASC")))
        _indicesSongs.add(TableInfo.Index("index_songs_artist_name", false, listOf("artist_name"), listOf("ASC")))
        _indicesSongs.add(TableInfo.Index("index_songs_genre", false, listOf("genre"), listOf("ASC")))
        _indicesSongs.add(TableInfo.Index("index_songs_parent_directory_path", false, listOf("parent_directory_path"), listOf("ASC")))
        val _infoSongs: TableInfo = TableInfo("songs", _columnsSongs, _foreignKeysSongs, _indicesSongs)
        val _existingSongs: TableInfo = read(connection, "songs")
        if (!_infoSongs.equals(_existingSongs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |songs(com.torneno.pixelplay.data.database.SongEntity).
              | Expected:
              |""".trimMargin() + _infoSongs + """
              |
              | Found:
              |""".trimMargin() + _existingSongs)
        }
        val _columnsAlbums: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlbums.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbums.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbums.put("artist_name", TableInfo.Column("artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbums.put("artist_id", TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbums.put("album_art_uri_string", TableInfo.Column("album_art_uri_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbums.put("song_count", TableInfo.Column("song_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbums.put("year", TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbums: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlbums: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAlbums.add(TableInfo.Index("index_albums_title", false, listOf("title"), listOf("ASC")))
        _indicesAlbums.add(TableInfo.Index("index_albums_artist_id", false, listOf("artist_id"), listOf("ASC")))
        _indicesAlbums.add(TableInfo.Index("index_albums_artist_name", false, listOf("artist_name"), listOf("ASC")))
        val _infoAlbums: TableInfo = TableInfo("albums", _columnsAlbums, _foreignKeysAlbums, _indicesAlbums)
        val _existingAlbums: TableInfo = read(connection, "albums")
        if (!_infoAlbums.equals(_existingAlbums)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |albums(com.torneno.pixelplay.data.database.AlbumEntity).
              | Expected:
              |""".trimMargin() + _infoAlbums + """
              |
              | Found:
              |""".trimMargin() + _existingAlbums)
        }
        val _columnsArtists: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtists.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtists.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtists.put("track_count", TableInfo.Column("track_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtists.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtists: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArtists: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesArtists.add(TableInfo.Index("index_artists_name", false, listOf("name"), listOf("ASC")))
        val _infoArtists: TableInfo = TableInfo("artists", _columnsArtists, _foreignKeysArtists, _indicesArtists)
        val _existingArtists: TableInfo = read(connection, "artists")
        if (!_infoArtists.equals(_existingArtists)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |artists(com.torneno.pixelplay.data.database.ArtistEntity).
              | Expected:
              |""".trimMargin() + _infoArtists + """
              |
              | Found:
              |""".trimMargin() + _existingArtists)
        }
        val _columnsTransitionRules: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTransitionRules.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransitionRules.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransitionRules.put("fromTrackId", TableInfo.Column("fromTrackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransitionRules.put("toTrackId", TableInfo.Column("toTrackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransitionRules.put("mode", TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransitionRules.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransitionRules.put("curveIn", TableInfo.Column("curveIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransitionRules.put("curveOut", TableInfo.Column("curveOut", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTransitionRules: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTransitionRules: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTransitionRules.add(TableInfo.Index("index_transition_rules_playlistId_fromTrackId_toTrackId", true, listOf("playlistId", "fromTrackId", "toTrackId"), listOf("ASC", "ASC", "ASC")))
        val _infoTransitionRules: TableInfo = TableInfo("transition_rules", _columnsTransitionRules, _foreignKeysTransitionRules, _indicesTransitionRules)
        val _existingTransitionRules: TableInfo = read(connection, "transition_rules")
        if (!_infoTransitionRules.equals(_existingTransitionRules)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |transition_rules(com.torneno.pixelplay.data.database.TransitionRuleEntity).
              | Expected:
              |""".trimMargin() + _infoTransitionRules + """
              |
              | Found:
              |""".trimMargin() + _existingTransitionRules)
        }
        val _columnsSongArtistCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSongArtistCrossRef.put("song_id", TableInfo.Column("song_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongArtistCrossRef.put("artist_id", TableInfo.Column("artist_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongArtistCrossRef.put("is_primary", TableInfo.Column("is_primary", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongArtistCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSongArtistCrossRef.add(TableInfo.ForeignKey("songs", "CASCADE", "NO ACTION", listOf("song_id"), listOf("id")))
        _foreignKeysSongArtistCrossRef.add(TableInfo.ForeignKey("artists", "CASCADE", "NO ACTION", listOf("artist_id"), listOf("id")))
        val _indicesSongArtistCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSongArtistCrossRef.add(TableInfo.Index("index_song_artist_cross_ref_song_id", false, listOf("song_id"), listOf("ASC")))
        _indicesSongArtistCrossRef.add(TableInfo.Index("index_song_artist_cross_ref_artist_id", false, listOf("artist_id"), listOf("ASC")))
        _indicesSongArtistCrossRef.add(TableInfo.Index("index_song_artist_cross_ref_is_primary", false, listOf("is_primary"), listOf("ASC")))
        val _infoSongArtistCrossRef: TableInfo = TableInfo("song_artist_cross_ref", _columnsSongArtistCrossRef, _foreignKeysSongArtistCrossRef, _indicesSongArtistCrossRef)
        val _existingSongArtistCrossRef: TableInfo = read(connection, "song_artist_cross_ref")
        if (!_infoSongArtistCrossRef.equals(_existingSongArtistCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |song_artist_cross_ref(com.torneno.pixelplay.data.database.SongArtistCrossRef).
              | Expected:
              |""".trimMargin() + _infoSongArtistCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingSongArtistCrossRef)
        }
        val _columnsAlbumArtistCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlbumArtistCrossRef.put("album_id", TableInfo.Column("album_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtistCrossRef.put("artist_id", TableInfo.Column("artist_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumArtistCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAlbumArtistCrossRef.add(TableInfo.ForeignKey("albums", "CASCADE", "NO ACTION", listOf("album_id"), listOf("id")))
        _foreignKeysAlbumArtistCrossRef.add(TableInfo.ForeignKey("artists", "CASCADE", "NO ACTION", listOf("artist_id"), listOf("id")))
        val _indicesAlbumArtistCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAlbumArtistCrossRef.add(TableInfo.Index("index_album_artist_cross_ref_album_id", false, listOf("album_id"), listOf("ASC")))
        _indicesAlbumArtistCrossRef.add(TableInfo.Index("index_album_artist_cross_ref_artist_id", false, listOf("artist_id"), listOf("ASC")))
        val _infoAlbumArtistCrossRef: TableInfo = TableInfo("album_artist_cross_ref", _columnsAlbumArtistCrossRef, _foreignKeysAlbumArtistCrossRef, _indicesAlbumArtistCrossRef)
        val _existingAlbumArtistCrossRef: TableInfo = read(connection, "album_artist_cross_ref")
        if (!_infoAlbumArtistCrossRef.equals(_existingAlbumArtistCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |album_artist_cross_ref(com.torneno.pixelplay.data.database.AlbumArtistCrossRef).
              | Expected:
              |""".trimMargin() + _infoAlbumArtistCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingAlbumArtistCrossRef)
        }
        val _columnsSongEngagement: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSongEngagement.put("song_id", TableInfo.Column("song_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEngagement.put("play_count", TableInfo.Column("play_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEngagement.put("total_play_duration_ms", TableInfo.Column("total_play_duration_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEngagement.put("last_played_timestamp", TableInfo.Column("last_played_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongEngagement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSongEngagement: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSongEngagement: TableInfo = TableInfo("song_engagement", _columnsSongEngagement, _foreignKeysSongEngagement, _indicesSongEngagement)
        val _existingSongEngagement: TableInfo = read(connection, "song_engagement")
        if (!_infoSongEngagement.equals(_existingSongEngagement)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |song_engagement(com.torneno.pixelplay.data.database.EngagementEntity).
              | Expected:
              |""".trimMargin() + _infoSongEngagement + """
              |
              | Found:
              |""".trimMargin() + _existingSongEngagement)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "album_art_themes", "search_history", "songs", "albums", "artists", "transition_rules", "song_artist_cross_ref", "album_artist_cross_ref", "song_engagement")
  }

  public override fun clearAllTables() {
    super.performClear(false, "album_art_themes", "search_history", "songs", "albums", "artists", "transition_rules", "song_artist_cross_ref", "album_artist_cross_ref", "song_engagement")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AlbumArtThemeDao_Impl::class, emptyList())
    _typeConvertersMap.put(SearchHistoryDao_Impl::class, emptyList())
    _typeConvertersMap.put(MusicDao::class, emptyList())
    _typeConvertersMap.put(TransitionDao_Impl::class, emptyList())
    _typeConvertersMap.put(FavoritesDao::class, emptyList())
    _typeConvertersMap.put(LyricsDao::class, emptyList())
    _typeConvertersMap.put(EngagementDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun albumArtThemeDao(): AlbumArtThemeDao_Impl = _albumArtThemeDao.value

  public override fun searchHistoryDao(): SearchHistoryDao_Impl = _searchHistoryDao.value

  public override fun musicDao(): MusicDao = _musicDao.value

  public override fun transitionDao(): TransitionDao_Impl = _transitionDao.value

  public override fun favoritesDao(): FavoritesDao = _favoritesDao.value

  public override fun lyricsDao(): LyricsDao = _lyricsDao.value

  public override fun engagementDao(): EngagementDao = _engagementDao.value
}
