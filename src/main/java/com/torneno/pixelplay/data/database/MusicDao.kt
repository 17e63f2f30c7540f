/*
 * A Room DAO over the songs, albums and artists tables and the two artist link tables. Suspend
 * methods query once, while Flow methods re-run their query and emit a new result whenever a table
 * they read changes. Favourites, lyrics and artist images are columns of the songs and artists
 * rows, so they are changed in place by UPDATE queries rather than kept in tables of their own.
 */
package com.torneno.pixelplay.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface MusicDao {
    @Query("SELECT COUNT(*) FROM songs")
    suspend fun getSongCount(): Int

    @Query("SELECT * FROM songs")
    suspend fun getAllSongsOnce(): List<SongEntity>

    @Query("SELECT * FROM songs")
    fun getAllSongs(): Flow<List<SongEntity>>

    @Query("SELECT * FROM songs WHERE id = :songId")
    fun getSongById(songId: Long): Flow<SongEntity?>

    /**
     * Rows come back in the table's order, not necessarily in the order of songIds, and an id with
     * no song simply yields no row.
     */
    @Query("SELECT * FROM songs WHERE id IN (:songIds)")
    fun getSongsByIds(songIds: List<Long>): Flow<List<SongEntity>>

    /**
     * LIMIT 1 caps the result at one row if several songs share a file path; which of them is
     * returned is not fixed.
     */
    @Query("SELECT * FROM songs WHERE file_path = :path LIMIT 1")
    suspend fun findByPath(path: String): SongEntity?

    /**
     * With applyDirectoryFilter false every album is returned; otherwise only albums with a song
     * directly in one of allowedParentDirs.
     */
    @Query(
        "SELECT * FROM albums WHERE (:applyDirectoryFilter = 0 OR id IN " +
            "(SELECT DISTINCT album_id FROM songs WHERE parent_directory_path IN (:allowedParentDirs))) " +
            "ORDER BY title ASC"
    )
    /**
     * For example, with the filter on and allowedParentDirs ["/music/rock"], an album counts only
     * if one of its songs has a parent_directory_path of exactly "/music/rock". A song in
     * "/music/rock/live" does not count, and an empty list with the filter on returns no album.
     */
    suspend fun getAllAlbumsOnce(allowedParentDirs: List<String>, applyDirectoryFilter: Boolean): List<AlbumEntity>

    /**
     * The query is wrapped in % on both sides, so it matches anywhere in the title, and any % or _
     * inside it also acts as a wildcard.
     */
    @Query("SELECT * FROM albums WHERE title LIKE '%' || :query || '%' ORDER BY title ASC")
    fun searchAlbums(query: String): Flow<List<AlbumEntity>>

    @Query("SELECT * FROM artists ORDER BY name ASC")
    suspend fun getAllArtistsOnce(): List<ArtistEntity>

    @Query("SELECT * FROM artists ORDER BY name ASC")
    fun getAllArtists(): Flow<List<ArtistEntity>>

    @Query("SELECT * FROM artists WHERE id = :artistId")
    fun getArtistById(artistId: Long): Flow<ArtistEntity?>

    @Query("SELECT * FROM song_artist_cross_ref")
    fun getAllSongArtistCrossRefs(): Flow<List<SongArtistCrossRef>>

    @Query("SELECT * FROM album_artist_cross_ref")
    fun getAllAlbumArtistCrossRefs(): Flow<List<AlbumArtistCrossRef>>

    /**
     * When primary keys clash, the incoming row takes the place of the stored one instead of the
     * insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArtists(artists: List<ArtistEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbums(albums: List<AlbumEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongs(songs: List<SongEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongArtistCrossRefs(crossRefs: List<SongArtistCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbumArtistCrossRefs(crossRefs: List<AlbumArtistCrossRef>)

    @Query("DELETE FROM song_artist_cross_ref")
    suspend fun clearSongArtistCrossRefs()

    @Query("DELETE FROM album_artist_cross_ref")
    suspend fun clearAlbumArtistCrossRefs()

    @Query("DELETE FROM songs")
    suspend fun clearSongs()

    @Query("UPDATE songs SET is_favorite = :isFavorite WHERE id = :songId")
    suspend fun setFavoriteStatus(songId: Long, isFavorite: Boolean)

    @Query("DELETE FROM albums")
    suspend fun clearAlbums()

    @Query("DELETE FROM artists")
    suspend fun clearArtists()

    /**
     * Replaces the whole library in one transaction. Links go first and parents last when
     * clearing, and the other way round when inserting, so the foreign keys hold at every step.
     */
    @Transaction
    suspend fun replaceLibrary(
        songs: List<SongEntity>,
        albums: List<AlbumEntity>,
        artists: List<ArtistEntity>,
        songArtistCrossRefs: List<SongArtistCrossRef>,
        albumArtistCrossRefs: List<AlbumArtistCrossRef>
    ) {
        clearSongArtistCrossRefs()
        clearAlbumArtistCrossRefs()
        clearSongs()
        clearAlbums()
        clearArtists()
        // Favourite flags and lyrics live in the song rows, so after this only those carried by
        // the incoming SongEntity values remain.
        insertArtists(artists)
        insertAlbums(albums)
        insertSongs(songs)
        insertSongArtistCrossRefs(songArtistCrossRefs)
        insertAlbumArtistCrossRefs(albumArtistCrossRefs)
    }

    @Query("UPDATE artists SET image_url = NULL")
    suspend fun clearArtistImages()

    @Query("UPDATE artists SET image_url = :imageUrl WHERE id = :artistId")
    suspend fun setArtistImageUrl(artistId: Long, imageUrl: String?)

    /**
     * Gives each listed artist its image URL and every other artist none, in one transaction.
     */
    @Transaction
    suspend fun replaceArtistImages(artists: List<ArtistEntity>) {
        // Because all images are cleared first, an artist left out of the list, or listed with a
        // null imageUrl, ends with no image. A listed id with no artist row changes nothing.
        clearArtistImages()
        artists.forEach { setArtistImageUrl(it.id, it.imageUrl) }
    }
}
