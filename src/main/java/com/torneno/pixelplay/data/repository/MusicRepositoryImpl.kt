/*
 * Serves the music library from the database DAO, showing only songs that pass the user's folder
 * settings. Most reads start from the permitted songs, and their album and artist ids decide which
 * albums and artists are visible. The stream methods combine DAO flows with the folder settings,
 * so they emit again when either one changes. The one-shot methods take a single snapshot of the
 * same data. Every result is built by mapSongList, which turns database rows into songs with their
 * artist references and album artist.
 */
package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.AlbumArtistCrossRef
import com.torneno.pixelplay.data.database.AlbumEntity
import com.torneno.pixelplay.data.database.ArtistEntity
import com.torneno.pixelplay.data.database.MusicDao
import com.torneno.pixelplay.data.database.SongArtistCrossRef
import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.database.toAlbum
import com.torneno.pixelplay.data.database.toArtist
import com.torneno.pixelplay.data.model.Album
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.ArtistRef
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.utils.normalizeMetadataText
import com.torneno.pixelplay.utils.normalizeMetadataTextOrEmpty
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * One instance is shared, so the flows held in its fields are built once when it is constructed
 * and reused by every caller.
 */
@Singleton
class MusicRepositoryImpl @Inject constructor(
    private val musicDao: MusicDao,
    private val userPreferencesRepository: UserPreferencesRepository
) : MusicRepository {

    /**
     * The folder settings: songs under an allowed folder are the only ones shown when any folder is
     * allowed; otherwise songs under a blocked folder are hidden.
     */
    data class DirectoryFilterConfig(
        val allowedDirs: Set<String>,
        val normalizedBlocked: Set<String>
    )

    /**
     * Shared by getAudioFiles and getArtistById as a live source, and by getAllArtistsOnce, which
     * reads only its current value with first().
     */
    private val allCrossRefsFlow: Flow<List<SongArtistCrossRef>> = musicDao.getAllSongArtistCrossRefs()

    // Re-reads the permitted songs whenever the songs table or the folder settings change.
    private val permittedSongsFlow: Flow<List<SongEntity>> =
        combine(musicDao.getAllSongs(), directoryFilterConfig()) { _, _ -> permittedSongsOnce() }

    /**
     * Emits again whenever any of the four sources emits. A song with no cross references in the
     * list falls back to its primary artist inside mapSongList.
     */
    override fun getAudioFiles(): Flow<List<Song>> =
        combine(permittedSongsFlow, allCrossRefsFlow, musicDao.getAllArtists(), musicDao.getAllAlbumArtistCrossRefs()) { songs, crossRefs, artists, albumArtists ->
            mapSongList(songs, crossRefs, artists, albumArtists)
        }

    override suspend fun getAllAlbumsOnce(): List<Album> {
        // An album is kept only if at least one permitted song carries its id, so an album whose
        // songs all sit in hidden folders is left out.
        val visibleAlbumIds = this.permittedSongsOnce().map(SongEntity::albumId).toSet()

        // Unfiltered query: no parent directories given, directory filter off
        return this.musicDao.getAllAlbumsOnce(emptyList(), false)
            .asSequence()
            .filter { it.id in visibleAlbumIds }
            .map(AlbumEntity::toAlbum)
            .toList()
    }

    override suspend fun getAllArtistsOnce(): List<Artist> {
        val permittedSongs = this.permittedSongsOnce()
        val allCrossRefs = this.allCrossRefsFlow.first()
        val visibleSongIds = permittedSongs.map(SongEntity::id).toSet()
        // Only links from visible songs count, so an artist credited only on hidden songs does not
        // appear.
        val filteredCrossRefs = filterBySongs(allCrossRefs, visibleSongIds)

        // Artists linked through cross references plus each song's primary artist
        val visibleArtistIds = filteredCrossRefs
            .map(SongArtistCrossRef::artistId)
            .toMutableSet()
            .apply { addAll(permittedSongs.map(SongEntity::artistId)) }

        // The result keeps the DAO's order, narrowed to the visible ids.
        return this.musicDao.getAllArtistsOnce()
            .asSequence()
            .filter { it.id in visibleArtistIds }
            .map(ArtistEntity::toArtist)
            .toList()
    }

    /**
     * Emits null when the row is missing, or when no permitted song names the artist, either
     * through a cross reference or as its primary artist.
     */
    override fun getArtistById(artistId: Long): Flow<Artist?> =
        combine(
            musicDao.getArtistById(artistId),
            permittedSongsFlow,
            allCrossRefsFlow
        ) { artist, permittedSongs, allSongArtistCrossRefs ->
            val visibleSongIds = permittedSongs.map(SongEntity::id).toSet()
            // Cross references are narrowed to visible songs first, so a link from a hidden song
            // does not make the artist visible.
            val filteredCrossRefs = filterBySongs(allSongArtistCrossRefs, visibleSongIds)

            // The artist is only returned if at least one permitted song references it
            artist?.let {
                if (filteredCrossRefs.any { it.artistId == artistId }) {
                    it.toArtist()
                } else if (permittedSongs.any { it.artistId == artistId }) {
                    it.toArtist()
                } else {
                    null
                }
            }
        }

    override fun getSong(songId: String): Flow<Song?> {
        // A non-numeric id such as "abc" gives a single null without querying the database.
        val id = songId.toLongOrNull() ?: return flowOf(null)
        return combine(
            musicDao.getSongById(id),
            directoryFilterConfig(),
            musicDao.getAllArtists(),
            musicDao.getAllAlbumArtistCrossRefs()
        ) { entity, config, artists, albumArtists ->
            getSongFiltered(entity, config, artists, albumArtists)
        }
    }

    /**
     * Ids that don't parse are dropped, and duplicates are queried once. For example, ["3", "x",
     * "3"] queries [3], and getSongsByIdsFiltered then returns song 3 twice, once for each
     * request.
     */
    override fun getSongsByIds(songIds: List<String>): Flow<List<Song>> =
        combine(
            musicDao.getSongsByIds(songIds.mapNotNull { it.toLongOrNull() }.distinct()),
            directoryFilterConfig(),
            musicDao.getAllArtists(),
            musicDao.getAllAlbumArtistCrossRefs()
        ) { songs, config, artists, albumArtists ->
            getSongsByIdsFiltered(songIds, songs, config, artists, albumArtists)
        }

    /**
     * Runs on the IO dispatcher. The song's artists list is empty and its album artist comes only
     * from its own tag. No folder filter is applied.
     */
    override suspend fun getSongByPath(path: String): Song? = withContext(Dispatchers.IO) {
        musicDao.findByPath(path)?.let { entity ->
            Song(
                id = entity.id.toString(),
                title = entity.title.normalizeMetadataTextOrEmpty(),
                artist = entity.artistName.normalizeMetadataTextOrEmpty(),
                artistId = entity.artistId,
                artists = emptyList(),
                album = entity.albumName.normalizeMetadataTextOrEmpty(),
                albumId = entity.albumId,
                albumArtist = entity.albumArtist?.normalizeMetadataText(),
                path = entity.filePath,
                contentUriString = entity.contentUriString,
                albumArtUriString = entity.albumArtUriString,
                duration = entity.duration,
                genre = entity.genre.normalizeMetadataText(),
                lyrics = entity.lyrics?.normalizeMetadataText(),
                isFavorite = entity.isFavorite,
                trackNumber = entity.trackNumber,
                year = entity.year,
                dateAdded = entity.dateAdded,
                mimeType = entity.mimeType,
                bitrate = entity.bitrate,
                sampleRate = entity.sampleRate
            )
        }
    }

    /**
     * Keeps only the DAO's matches that have a permitted song, and re-emits when the match list or
     * the permitted songs change.
     */
    override fun searchAlbums(query: String): Flow<List<Album>> =
        combine(musicDao.searchAlbums(query), permittedSongsFlow) { albums, songs ->
            searchAlbums(albums, songs)
        }

    /**
     * Goes through the id-based mapSongList overload, which loads artist rows and album links only
     * for the given ids.
     */
    internal suspend fun getAudioFiles(
        songEntities: List<SongEntity>,
        albumIds: List<Long>,
        artistIds: List<Long>
    ): List<Song> = mapSongList(
        songEntities,
        null,
        albumIds,
        artistIds
    )

    private suspend fun getSongFiltered(
        entity: SongEntity?,
        config: DirectoryFilterConfig,
        artists: List<ArtistEntity>,
        albumArtists: List<AlbumArtistCrossRef>
    ): Song? {
        // A song in a blocked folder, or in any folder beneath one, becomes null. For example,
        // with "/m/Rec" blocked, "/m/Rec/a" is hidden but "/m/Records" is not.
        val validEntity = entity?.takeIf { song ->
            val normalizedPath = normalizePath(song.parentDirectoryPath)
            config.normalizedBlocked.none { blocked ->
                normalizedPath == blocked || normalizedPath.startsWith("$blocked/")
            }
        } ?: return null
        // mapSongList gets no cross references here, so the song lists only its primary artist.
        return mapSongList(listOf(validEntity), null, artists, albumArtists).firstOrNull()
    }

    private fun getSongsByIdsFiltered(
        songIds: List<String>,
        songs: List<SongEntity>,
        config: DirectoryFilterConfig,
        artists: List<ArtistEntity>,
        albumArtists: List<AlbumArtistCrossRef>
    ): List<Song> {
        // Songs are keyed by their id string, so they can be looked up by the ids as they were
        // requested. Requested ids that were not found or are blocked are simply missing.
        val songsMap = mapSongList(filterBlocked(songs, config), null, artists, albumArtists).associateBy { it.id }

        // Keeps the order of the requested ids
        return songIds.mapNotNull { id ->
            songsMap[id]
        }
    }

    /**
     * Reads the songs table and the folder settings once each. It backs both the live
     * permittedSongsFlow and the one-shot lookups.
     */
    private suspend fun permittedSongsOnce(): List<SongEntity> {
        val allSongs = musicDao.getAllSongsOnce()
        val dirConfig = directoryFilterConfig().first()
        val normalizedAllowed = normalizedAllowedDirs(dirConfig)
        // When any folder is allowed, the blocked list is ignored entirely: only songs in or under
        // an allowed folder are returned.
        if (normalizedAllowed.isNotEmpty()) {
            return allSongs.filter { song ->
                val normalizedPath = normalizePath(song.parentDirectoryPath)
                normalizedAllowed.any { allowedDir ->
                    normalizedPath == allowedDir || normalizedPath.startsWith("$allowedDir/")
                }
            }
        }
        // With no allowed folders, every song that is not under a blocked folder is returned.
        return filterBlocked(allSongs, dirConfig)
    }

    private fun searchAlbums(
        albums: List<AlbumEntity>,
        songs: List<SongEntity>
    ): List<Album> {
        // Builds a set of the songs' album ids so that each album check is a single set lookup.
        val songAlbumIds = songs.map { it.albumId }.toSet()
        return albums.filter { album -> album.id in songAlbumIds }.map { it.toAlbum() }
    }

    /**
     * Builds a new combined flow on each call. Blocked folders are normalized here once, while
     * allowed folders stay raw and are normalized by normalizedAllowedDirs.
     */
    private fun directoryFilterConfig(): Flow<DirectoryFilterConfig> =
        combine(
            userPreferencesRepository.allowedDirectoriesFlow,
            userPreferencesRepository.blockedDirectoriesFlow
        ) { allowed, blocked ->
            DirectoryFilterConfig(allowed, blocked.map(::normalizePath).toSet())
        }

    /**
     * Turning the list into a set removes duplicates, such as "/a" and "/a/", which both normalize
     * to "/a".
     */
    private fun normalizedAllowedDirs(config: DirectoryFilterConfig): Collection<String> =
        config.allowedDirs.map(::normalizePath).toSet()

    // Drops trailing slashes, so the root folder becomes "" and its "/" prefix matches every path.
    private fun normalizePath(path: String): String = path.trim().trimEnd('/')

    /**
     * The match works on whole path segments. With "/m" blocked, "/m" and "/m/x" are dropped but
     * "/mx" is kept.
     */
    private fun filterBlocked(songs: List<SongEntity>, config: DirectoryFilterConfig): List<SongEntity> =
        songs.filter { song ->
            val normalizedPath = normalizePath(song.parentDirectoryPath)
            config.normalizedBlocked.none { blocked ->
                normalizedPath == blocked || normalizedPath.startsWith("$blocked/")
            }
        }

    /**
     * Keeps the cross references whose song is in the given set. An empty set gives an empty list.
     */
    private fun filterBySongs(crossRefs: List<SongArtistCrossRef>, songIds: Set<Long>): List<SongArtistCrossRef> =
        crossRefs.filter { it.songId in songIds }

    /**
     * Maps rows to songs. Each song lists the artists crossRefs credits it with, or, when crossRefs
     * is null or has none for it, its own primary artist; artists supplies the names. A song with no
     * album artist tag takes the artist albumArtists links to its album.
     */
    private fun mapSongList(
        songs: List<SongEntity>,
        crossRefs: List<SongArtistCrossRef>?,
        artists: List<ArtistEntity>,
        albumArtists: List<AlbumArtistCrossRef>
    ): List<Song> {
        // Indexes the artist rows by id so that names can be looked up for each song.
        val artistsById = artists.associateBy { it.id }
        val crossRefsBySong = crossRefs.orEmpty().groupBy { it.songId }
        // Holds one artist per album. If an album has several links, the last one in the list
        // wins.
        val albumArtistIds = albumArtists.associate { it.albumId to it.artistId }
        return songs.map { entity ->
            val artistName = entity.artistName.normalizeMetadataTextOrEmpty()
            // Each cross reference keeps its own primary flag. If an artist row is missing, the
            // song's own artist tag supplies the name.
            val songArtists = crossRefsBySong[entity.id]
                ?.map { ref -> ArtistRef(ref.artistId, artistsById[ref.artistId]?.name ?: artistName, ref.isPrimary) }
                ?: listOf(ArtistRef(entity.artistId, artistsById[entity.artistId]?.name ?: artistName, true))
            // When the song has no usable album artist tag, the name comes from the album's linked
            // artist. It stays null if there is no link or no matching artist row.
            Song(
                id = entity.id.toString(),
                title = entity.title.normalizeMetadataTextOrEmpty(),
                artist = artistName,
                artistId = entity.artistId,
                artists = songArtists,
                album = entity.albumName.normalizeMetadataTextOrEmpty(),
                albumId = entity.albumId,
                albumArtist = entity.albumArtist.normalizeMetadataText()
                    ?: albumArtistIds[entity.albumId]?.let { artistsById[it]?.name },
                path = entity.filePath,
                contentUriString = entity.contentUriString,
                albumArtUriString = entity.albumArtUriString,
                duration = entity.duration,
                genre = entity.genre.normalizeMetadataText(),
                lyrics = entity.lyrics?.normalizeMetadataText(),
                isFavorite = entity.isFavorite,
                trackNumber = entity.trackNumber,
                year = entity.year,
                dateAdded = entity.dateAdded,
                mimeType = entity.mimeType,
                bitrate = entity.bitrate,
                sampleRate = entity.sampleRate
            )
        }
    }

    /**
     * The same mapping for songs given with the ids of the albums and artists to name: the artist
     * rows and album links are read for those ids.
     */
    @JvmName("mapSongListByIds")
    private suspend fun mapSongList(
        songs: List<SongEntity>,
        crossRefs: List<SongArtistCrossRef>?,
        albumIds: List<Long>,
        artistIds: List<Long>
    ): List<Song> = mapSongList(
        songs,
        crossRefs,
        musicDao.getAllArtistsOnce().filter { it.id in artistIds },
        musicDao.getAllAlbumArtistCrossRefs().first().filter { it.albumId in albumIds }
    )
}
