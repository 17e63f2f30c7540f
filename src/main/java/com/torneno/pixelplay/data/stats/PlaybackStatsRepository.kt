package com.torneno.pixelplay.data.stats

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the playback history, one event per playback, as JSON in the app's files.
 */
@Singleton
class PlaybackStatsRepository @Inject constructor(
    private val context: Context,
    private val gson: Gson
) {
    private val historyFile: File
        get() = File(context.filesDir, "playback_history.json")

    fun getAllEvents(): List<PlaybackEvent> {
        if (!historyFile.exists()) return emptyList()
        val type = TypeToken.getParameterized(List::class.java, PlaybackEvent::class.java).type
        return gson.fromJson(historyFile.readText(), type)
    }

    fun replaceAllEvents(events: List<PlaybackEvent>) {
        historyFile.writeText(gson.toJson(events))
    }
}
