/*
 * Backs up the playback history as a JSON array of PlaybackEvent objects taken from
 * PlaybackStatsRepository. Counting and export both load every event on the IO dispatcher.
 * Snapshot equals export, and restore parses the array and passes the whole list to
 * replaceAllEvents. Rollback reuses restore, so a snapshot is written back the same way a backup
 * is.
 */
package com.torneno.pixelplay.data.backup.module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.stats.PlaybackEvent
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackHistoryModuleHandler(
    private val playbackStatsRepository: PlaybackStatsRepository,
    private val gson: Gson
) : BackupModuleHandler {

    override val section: BackupSection = BackupSection.PLAYBACK_HISTORY

    /**
     * The count is the size of the full event list, so it costs as much as the read behind an
     * export.
     */
    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) {
        playbackStatsRepository.getAllEvents().size
    }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(playbackStatsRepository.getAllEvents())
    }

    override suspend fun snapshot(): String = export()

    override suspend fun restore(payload: String) {
        withContext(Dispatchers.IO) {
            val type = TypeToken.getParameterized(List::class.java, PlaybackEvent::class.java).type
            val events: List<PlaybackEvent> = gson.fromJson(payload, type)
            playbackStatsRepository.replaceAllEvents(events)
        }
    }

    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }
}
