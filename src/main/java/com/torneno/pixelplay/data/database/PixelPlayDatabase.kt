/*
 * Declares the Room database over nine entity tables at schema version 13, with seven abstract DAO
 * accessors whose bodies Room generates. The companion holds two upgrade steps, 11 to 12 and 12 to
 * 13, and each only creates new objects, so existing rows are untouched.
 */
package com.torneno.pixelplay.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Raising the version needs a Migration starting at 13, and Room checks the migrated tables
 * against these entity classes.
 */
@Database(
    entities = [
        AlbumArtThemeEntity::class,
        SearchHistoryEntity::class,
        SongEntity::class,
        AlbumEntity::class,
        ArtistEntity::class,
        TransitionRuleEntity::class,
        SongArtistCrossRef::class,
        AlbumArtistCrossRef::class,
        EngagementEntity::class
    ],
    version = 13,
    exportSchema = false
)
abstract class PixelPlayDatabase : RoomDatabase() {
    abstract fun albumArtThemeDao(): AlbumArtThemeDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun musicDao(): MusicDao
    abstract fun transitionDao(): TransitionDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun lyricsDao(): LyricsDao
    abstract fun engagementDao(): EngagementDao

    companion object {
        /**
         * Version 12 adds album_artist_cross_ref; every other table stays as it is.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The columns, keys and cascades must match AlbumArtistCrossRef exactly or Room's
                // post-migration check fails; IF NOT EXISTS keeps a rerun from erroring.
                db.execSQL("CREATE TABLE IF NOT EXISTS `album_artist_cross_ref` (`album_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, PRIMARY KEY(`album_id`, `artist_id`), FOREIGN KEY(`album_id`) REFERENCES `albums`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artist_id`) REFERENCES `artists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Index names follow Room's index_table_column pattern so that the same check
                // finds them.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_cross_ref_album_id` ON `album_artist_cross_ref` (`album_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_cross_ref_artist_id` ON `album_artist_cross_ref` (`artist_id`)")
            }
        }

        /**
         * Version 13 adds song_engagement; favourites and lyrics stay in the songs table.
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // song_id is TEXT with no foreign key, so these rows are not removed when a song
                // is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `song_engagement` (`song_id` TEXT NOT NULL, `play_count` INTEGER NOT NULL, `total_play_duration_ms` INTEGER NOT NULL, `last_played_timestamp` INTEGER NOT NULL, PRIMARY KEY(`song_id`))")
            }
        }
    }
}
