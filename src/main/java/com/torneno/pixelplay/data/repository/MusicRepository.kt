package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.model.Album
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.Song
import kotlinx.coroutines.flow.Flow

/**
 * The music library as the app sees it: only songs in the permitted folders, and the albums and
 * artists they bring.
 */
interface MusicRepository {
    /** Every permitted song, read again whenever the library or the folder settings change. */
    fun getAudioFiles(): Flow<List<Song>>

    suspend fun getAllAlbumsOnce(): List<Album>

    suspend fun getAllArtistsOnce(): List<Artist>

    fun getArtistById(artistId: Long): Flow<Artist?>

    fun getSong(songId: String): Flow<Song?>

    fun getSongsByIds(songIds: List<String>): Flow<List<Song>>

    suspend fun getSongByPath(path: String): Song?

    fun searchAlbums(query: String): Flow<List<Album>>
}
