package com.torneno.pixelplay.data.repository

import com.torneno.pixelplay.data.database.LyricsDao
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** One song the lyrics service found, with its plain and (when it has them) synced lyrics. */
@Serializable
data class LyricsSearchResult(
    val id: Long,
    val trackName: String,
    val artistName: String,
    val albumName: String? = null,
    val duration: Double = 0.0,
    val plainLyrics: String? = null,
    val syncedLyrics: String? = null,
)

/**
 * Searches the lyrics service at the base URL the settings hold (the public one when unset) and
 * keeps a song's lyrics in its row of songs.
 */
class LyricsRepository(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val lyricsDao: LyricsDao,
    private val defaultServiceUrl: String,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun search(song: Song): List<LyricsSearchResult> = withContext(Dispatchers.IO) {
        val baseUrl = userPreferencesRepository.lyricsServiceUrlFlow.first().ifEmpty { defaultServiceUrl }
        val url = baseUrl.toHttpUrl().newBuilder()
            .addPathSegments("api/search")
            .addQueryParameter("track_name", song.title)
            .addQueryParameter("artist_name", song.artist)
            .build()
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("The lyrics service answered ${response.code}")
            json.decodeFromString<List<LyricsSearchResult>>(response.body!!.string())
        }
    }

    suspend fun saveLyrics(songId: String, lyrics: String) = lyricsDao.updateLyrics(songId.toLong(), lyrics)
}
