/*
 * Rebuilds the song, album and artist tables from the device's media store in one pass, taking
 * songs as the source and deriving album and artist rows by grouping them. replaceFromMediaStore
 * reads the rows with readSongs, carries over per-song and per-artist data from the previous
 * tables, then hands everything to a single replaceLibrary call. A shared mutex keeps sync and
 * syncIfEmpty from running at once. When the query yields no cursor, nothing is written and the
 * sync timestamp stays as it was.
 */
package com.torneno.pixelplay.data.repository

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.torneno.pixelplay.data.database.AlbumArtistCrossRef
import com.torneno.pixelplay.data.database.AlbumEntity
import com.torneno.pixelplay.data.database.ArtistEntity
import com.torneno.pixelplay.data.database.MusicDao
import com.torneno.pixelplay.data.database.SongArtistCrossRef
import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Fills the library tables from the device's media store: every music file becomes a song, and its
 * album and artist become rows of their own.
 */
class LibrarySync(
    private val context: Context,
    private val musicDao: MusicDao,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    // One sync at a time, so the last one to run leaves the latest state of the media store.
    private val mutex = Mutex()

    // The check runs under the lock, so a sync that fills the library first makes this one skip.
    suspend fun syncIfEmpty(): Unit = mutex.withLock {
        // A count of zero also holds after a sync of a media store with no music, so every later
        // call scans again.
        if (musicDao.getSongCount() == 0) replaceFromMediaStore()
    }

    /**
     * Replaces the library with what the media store lists now. Favourite flags and lyrics of songs
     * that stay are kept, and so are the images of artists that stay. With no media store to ask,
     * the library stays as it is.
     */
    suspend fun sync(): Unit = mutex.withLock { replaceFromMediaStore() }

    private suspend fun replaceFromMediaStore() {
        withContext(Dispatchers.IO) {
            // Leaving here skips both the table replacement and the timestamp write.
            val songs = readSongs() ?: return@withContext
            // Matching is by the media store's _ID, so a file that gets a new id loses its
            // favourite flag and lyrics.
            val previous = musicDao.getAllSongsOnce().associateBy { it.id }
            val previousArtists = musicDao.getAllArtistsOnce().associateBy { it.id }
            val keptSongs = songs.map { song ->
                previous[song.id]?.let { song.copy(isFavorite = it.isFavorite, lyrics = it.lyrics) } ?: song
            }
            // Title, album artist, artist id and art come from the album's first song, which is
            // the alphabetically first title because the query sorts by title. The year is the
            // latest among its songs: tracks tagged 2001 and 2003 give 2003.
            val albums = keptSongs.groupBy { it.albumId }.map { (albumId, albumSongs) ->
                val first = albumSongs.first()
                AlbumEntity(
                    id = albumId,
                    title = first.albumName,
                    artistName = first.albumArtist ?: first.artistName,
                    artistId = first.artistId,
                    albumArtUriString = first.albumArtUriString,
                    songCount = albumSongs.size,
                    year = albumSongs.maxOf { it.year }
                )
            }
            // trackCount counts the songs whose primary artist this is, so three songs sharing one
            // artistId give 3.
            val artists = keptSongs.groupBy { it.artistId }.map { (artistId, artistSongs) ->
                ArtistEntity(id = artistId, name = artistSongs.first().artistName, trackCount = artistSongs.size, imageUrl = previousArtists[artistId]?.imageUrl)
            }
            // Each song gets exactly one primary cross reference, and each album one link, to its
            // first song's artist.
            musicDao.replaceLibrary(
                songs = keptSongs,
                albums = albums,
                artists = artists,
                songArtistCrossRefs = keptSongs.map { SongArtistCrossRef(it.id, it.artistId, isPrimary = true) },
                albumArtistCrossRefs = albums.map { AlbumArtistCrossRef(it.id, it.artistId) }
            )
            // Written only after replaceLibrary returns.
            userPreferencesRepository.setLastSyncTimestamp(System.currentTimeMillis())
        }
    }

    // Null when the resolver has no media store to ask.
    private fun readSongs(): List<SongEntity>? {
        // Only the external volume is scanned.
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // IS_MUSIC != 0 keeps just the rows flagged as music, and the title order fixes which song
        // counts as first in each album and artist group.
        val cursor = context.contentResolver.query(
            collection,
            PROJECTION,
            "${MediaStore.Audio.Media.IS_MUSIC} != 0",
            null,
            "${MediaStore.Audio.Media.TITLE} ASC"
        ) ?: return null
        // use closes the cursor even when a column lookup or row read throws.
        return cursor.use {
            // Indices are looked up by name, so the PROJECTION order does not matter, but a column
            // left out of PROJECTION throws here.
            val id = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val title = it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val artist = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val artistId = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
            val album = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val albumId = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val albumArtist = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ARTIST)
            val duration = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val data = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val track = it.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK)
            val year = it.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR)
            val dateAdded = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            val mimeType = it.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
            val genre = it.getColumnIndexOrThrow(MediaStore.Audio.Media.GENRE)
            val bitrate = it.getColumnIndexOrThrow(MediaStore.Audio.Media.BITRATE)
            val songs = mutableListOf<SongEntity>()
            while (it.moveToNext()) {
                val songId = it.getLong(id)
                val path = it.getString(data)
                val songAlbumId = it.getLong(albumId)
                // A missing title falls back to the file name, so "/music/track.mp3" gives
                // "track"; a missing artist or album name becomes an empty string.
                songs += SongEntity(
                    id = songId,
                    title = it.getString(title) ?: File(path).nameWithoutExtension,
                    artistName = it.getString(artist) ?: "",
                    artistId = it.getLong(artistId),
                    albumArtist = it.getString(albumArtist),
                    albumName = it.getString(album) ?: "",
                    albumId = songAlbumId,
                    contentUriString = ContentUris.withAppendedId(collection, songId).toString(),
                    albumArtUriString = ContentUris.withAppendedId(ALBUM_ART_URI, songAlbumId).toString(),
                    duration = it.getLong(duration),
                    genre = it.getString(genre),
                    filePath = path,
                    parentDirectoryPath = File(path).parent ?: "",
                    trackNumber = it.getInt(track),
                    year = it.getInt(year),
                    dateAdded = it.getLong(dateAdded),
                    mimeType = it.getString(mimeType),
                    bitrate = if (it.isNull(bitrate)) null else it.getInt(bitrate)
                )
            }
            songs
        }
    }

    private companion object {
        /**
         * The album id is appended to this URI, so songs of one album share one art URI.
         */
        val ALBUM_ART_URI: Uri = Uri.parse("content://media/external/audio/albumart")

        val PROJECTION = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM_ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.GENRE,
            MediaStore.Audio.Media.BITRATE
        )
    }
}
