// Stands in for the device's media store (the "media" provider behind MediaStore), which Robolectric lacks.
package com.torneno.pixelplay.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore

/**
 * Serves audio rows from an in-memory table, as a device's scanner would list the files it found.
 * query() answers any projection, selection and sort order over the table; insert() adds a row and,
 * like the scanner, gives an artist or album the id it already has or the next free one; update()
 * rewrites one song's row, as a rescan of its retagged file would, with the same ids for names.
 */
class FakeMediaStoreProvider : ContentProvider() {
    private lateinit var audio: SQLiteDatabase

    override fun onCreate(): Boolean {
        audio = SQLiteDatabase.create(null)
        audio.execSQL(
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT, " +
                "artist_id INTEGER, album TEXT, album_id INTEGER, album_artist TEXT, duration INTEGER, " +
                "_data TEXT, track INTEGER, year INTEGER, date_added INTEGER, mime_type TEXT, genre TEXT, " +
                "bitrate INTEGER, is_music INTEGER NOT NULL DEFAULT 1)"
        )
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = audio.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        if (!row.containsKey(MediaStore.Audio.Media.ARTIST_ID)) {
            row.put(MediaStore.Audio.Media.ARTIST_ID, idFor(MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST, row))
        }
        if (!row.containsKey(MediaStore.Audio.Media.ALBUM_ID)) {
            row.put(MediaStore.Audio.Media.ALBUM_ID, idFor(MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM, row))
        }
        return ContentUris.withAppendedId(uri, audio.insert(TABLE, null, row))
    }

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val row = ContentValues(values)
        if (row.containsKey(MediaStore.Audio.Media.ARTIST) && !row.containsKey(MediaStore.Audio.Media.ARTIST_ID)) {
            row.put(MediaStore.Audio.Media.ARTIST_ID, idFor(MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST, row))
        }
        if (row.containsKey(MediaStore.Audio.Media.ALBUM) && !row.containsKey(MediaStore.Audio.Media.ALBUM_ID)) {
            row.put(MediaStore.Audio.Media.ALBUM_ID, idFor(MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM, row))
        }
        return audio.update(TABLE, row, "${MediaStore.Audio.Media._ID} = ?", arrayOf(ContentUris.parseId(uri).toString()))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("The media store stand-in only lists, adds and edits songs")

    // The id rows with the same name already carry, else one past the highest.
    private fun idFor(idColumn: String, nameColumn: String, row: ContentValues): Long {
        val name = row.getAsString(nameColumn) ?: ""
        audio.rawQuery("SELECT $idColumn FROM $TABLE WHERE $nameColumn = ? LIMIT 1", arrayOf(name)).use {
            if (it.moveToFirst()) return it.getLong(0)
        }
        audio.rawQuery("SELECT COALESCE(MAX($idColumn), 0) + 1 FROM $TABLE", null).use {
            it.moveToFirst()
            return it.getLong(0)
        }
    }

    companion object {
        private const val TABLE = "audio"

        /**
         * Registers a new, empty stand-in for the "media" authority of the running Robolectric
         * host. ShadowContentResolver is called by reflection because Robolectric is only on the
         * test class path.
         */
        fun install(context: Context): FakeMediaStoreProvider {
            val provider = FakeMediaStoreProvider()
            provider.attachInfo(context, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
            Class.forName("org.robolectric.shadows.ShadowContentResolver")
                .getMethod("registerProviderInternal", String::class.java, ContentProvider::class.java)
                .invoke(null, MediaStore.AUTHORITY, provider)
            return provider
        }

        /**
         * Adds one music file through the content resolver and returns its media store id.
         */
        fun addSong(
            context: Context,
            title: String,
            artist: String,
            album: String,
            path: String,
            durationMs: Long = 180_000,
            albumArtist: String? = null,
            track: Int = 0,
            year: Int = 0,
            genre: String? = null
        ): Long {
            val values = ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, title)
                put(MediaStore.Audio.Media.ARTIST, artist)
                put(MediaStore.Audio.Media.ALBUM, album)
                put(MediaStore.Audio.Media.ALBUM_ARTIST, albumArtist)
                put(MediaStore.Audio.Media.DURATION, durationMs)
                put(MediaStore.Audio.Media.DATA, path)
                put(MediaStore.Audio.Media.TRACK, track)
                put(MediaStore.Audio.Media.YEAR, year)
                put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
                put(MediaStore.Audio.Media.GENRE, genre)
            }
            val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            return ContentUris.parseId(requireNotNull(uri))
        }
    }
}
