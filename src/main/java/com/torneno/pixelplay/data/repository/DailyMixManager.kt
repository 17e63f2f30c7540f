package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.MusicDao
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository
import kotlinx.coroutines.flow.first

/**
 * The daily mix: the songs whose ids are stored, or, while none are, a new mix of the most played
 * songs of the listening history and songs picked at random from the library.
 */
class DailyMixManager(
    private val musicDao: MusicDao,
    private val musicRepository: MusicRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val playbackStatsRepository: PlaybackStatsRepository,
) {
    suspend fun getDailyMix(): List<Song> {
        val stored = musicRepository.getSongsByIds(userPreferencesRepository.dailyMixSongIdsFlow.first()).first()
        if (stored.isNotEmpty()) return stored
        val library = musicRepository.getSongsByIds(musicDao.getAllSongsOnce().map { it.id.toString() }).first()
        val playCounts = playbackStatsRepository.getPlaybackHistory().groupingBy { it.songId }.eachCount()
        val mostPlayed = library.filter { it.id in playCounts }.sortedByDescending { playCounts[it.id] }.take(DAILY_MIX_SIZE / 2)
        val mix = mostPlayed + (library - mostPlayed.toSet()).shuffled().take(DAILY_MIX_SIZE - mostPlayed.size)
        saveDailyMix(mix)
        return mix
    }

    suspend fun saveDailyMix(songs: List<Song>) = userPreferencesRepository.saveDailyMixSongIds(songs.map { it.id })

    private companion object {
        const val DAILY_MIX_SIZE = 30
    }
}
