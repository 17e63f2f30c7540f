package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.SongEntity
import com.torneno.pixelplay.data.model.Song

/**
 * Forwards to mapSongList with its second argument always null.
 */
internal suspend fun MusicRepositoryImpl.getAudioFiles(
    songEntities: List<SongEntity>,
    albumIds: List<Long>,
    artistIds: List<Long>
): List<Song> = mapSongList(
    songEntities,
    null,
    albumIds,
    artistIds
)
