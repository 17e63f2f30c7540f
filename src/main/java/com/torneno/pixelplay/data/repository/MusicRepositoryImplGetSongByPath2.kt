package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.utils.normalizeMetadataText
import com.torneno.pixelplay.utils.normalizeMetadataTextOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher and returns null when no row has this path.
 */
suspend fun MusicRepositoryImpl.getSongByPath(path: String): Song? = withContext(Dispatchers.IO) {
    // Builds the Song straight from the row, so no blocked-folder check is applied and artists
    // stays empty.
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
