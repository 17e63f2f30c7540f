package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.SongEntity
import kotlinx.coroutines.flow.first

private suspend fun MusicRepositoryImpl.permittedSongsOnce(): List<SongEntity> {
    val allSongs = musicDao.getAllSongsOnce()
    val dirConfig = directoryFilterConfig().first()
    val normalizedAllowed = normalizedAllowedDirs(dirConfig)
    // A non-empty allow list takes precedence, and the blocked list is not consulted.
    if (normalizedAllowed.isNotEmpty()) {
        return allSongs.filter { song ->
            val normalizedPath = normalizePath(song.parentDirectoryPath)
            normalizedAllowed.any { allowedDir ->
                normalizedPath == allowedDir || normalizedPath.startsWith("$allowedDir/")
            }
        }
    }
    // With no allowed folders, every song outside a blocked folder is kept.
    return filterBlocked(allSongs, dirConfig)
}
