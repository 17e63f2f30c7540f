/*
 * Holds every shared object of the app as a lazy property that is built on first read and reused
 * afterwards. Dependencies are wired by reading other lazy properties, so construction order
 * follows demand. For example, reading dailyMixManager builds the database, the preferences,
 * musicRepository and playbackStatsRepository if they do not exist yet. Kotlin's lazy is
 * synchronized by default, so a property read at once from the startup coroutine and the main
 * thread is still built only once. The only eager work is applicationScope and the library sync
 * launched in onCreate, and activities take their dependencies from these fields.
 */
package com.torneno.pixelplay

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import com.google.gson.Gson
import com.torneno.pixelplay.data.backup.module.ArtistImagesModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.BackupModuleHandler
import com.torneno.pixelplay.data.backup.module.EngagementStatsModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.EqualizerModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.FavoritesModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.GlobalSettingsModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.LyricsModuleHandler_Factory
import com.torneno.pixelplay.data.repository.LyricsRepository
import com.torneno.pixelplay.data.backup.module.PlaybackHistoryModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.PlaylistsModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.QuickFillModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.SearchHistoryModuleHandler_Factory
import com.torneno.pixelplay.data.backup.module.TransitionsModuleHandler_Factory
import com.torneno.pixelplay.data.database.PixelPlayDatabase
import com.torneno.pixelplay.data.equalizer.EqualizerManager
import com.torneno.pixelplay.data.preferences.PlaylistPreferencesRepository
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.repository.DailyMixManager
import com.torneno.pixelplay.data.repository.LibrarySync
import com.torneno.pixelplay.data.repository.MusicRepository
import com.torneno.pixelplay.data.repository.MusicRepositoryImpl
import com.torneno.pixelplay.data.service.player.DualPlayerEngine
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** The composition root: builds the app's singletons once, as the generated DI graph would. */
class PixelPlayApplication : Application() {

    val userPreferencesRepository by lazy {
        // DataStore allows only one active instance per file in a process; this lazy property
        // keeps it to the single instance for this settings file.
        UserPreferencesRepository(
            PreferenceDataStoreFactory.create(
                produceFile = { File(filesDir, "datastore/settings.preferences_pb") }
            ),
            Json { ignoreUnknownKeys = true },
        )
    }

    // Work that outlives any screen, such as the first library sync.
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val database: PixelPlayDatabase by lazy {
        // A database on version 11 or 12 is upgraded through these migrations; Room has no path
        // here for any other older version and fails to open it, since no destructive fallback is
        // set.
        Room.databaseBuilder(this, PixelPlayDatabase::class.java, "pixelplay_database")
            .addMigrations(PixelPlayDatabase.MIGRATION_11_12, PixelPlayDatabase.MIGRATION_12_13)
            .build()
    }

    /**
     * Exposed as the MusicRepository interface, so callers depend only on that type.
     */
    val musicRepository: MusicRepository by lazy {
        MusicRepositoryImpl(database.musicDao(), userPreferencesRepository)
    }

    val lyricsRepository by lazy {
        // The lyrics service address is read from a string resource, not from settings.
        LyricsRepository(userPreferencesRepository, database.lyricsDao(), getString(R.string.lrclib_uri))
    }

    val librarySync by lazy {
        // The first read usually comes from onCreate's coroutine on a background thread, which is
        // also where the database gets built.
        LibrarySync(this, database.musicDao(), userPreferencesRepository)
    }

    // The device's audio output, shared by every player screen.
    val dualPlayerEngine by lazy { DualPlayerEngine() }

    // The equalizer and audio effects on the player's audio session.
    val equalizerManager by lazy { EqualizerManager(this) }

    /**
     * A single Gson instance serves the stats repository and every backup handler.
     */
    val gson by lazy { Gson() }

    val playbackStatsRepository by lazy { PlaybackStatsRepository(this, gson, musicRepository) }

    val dailyMixManager by lazy {
        DailyMixManager(database.musicDao(), musicRepository, userPreferencesRepository, playbackStatsRepository)
    }

    val playlistPreferencesRepository by lazy { PlaylistPreferencesRepository(userPreferencesRepository) }

    // One handler per backup section, each built through its generated factory.
    val backupModuleHandlers: List<BackupModuleHandler> by lazy {
        // Each factory gets provider lambdas, and get() builds the handler at once, so reading
        // this list builds the database and the repositories it touches. The 11 handlers follow
        // the declaration order of BackupSection.
        listOf(
            FavoritesModuleHandler_Factory.create({ database.favoritesDao() }, { gson }).get(),
            GlobalSettingsModuleHandler_Factory.create({ userPreferencesRepository }, { gson }).get(),
            LyricsModuleHandler_Factory.create({ database.lyricsDao() }, { gson }).get(),
            SearchHistoryModuleHandler_Factory.create({ database.searchHistoryDao() }, { gson }).get(),
            TransitionsModuleHandler_Factory.create({ database.transitionDao() }, { gson }).get(),
            ArtistImagesModuleHandler_Factory.create({ this }, { database.musicDao() }, { gson }).get(),
            EngagementStatsModuleHandler_Factory.create({ database.engagementDao() }, { gson }).get(),
            EqualizerModuleHandler_Factory.create({ userPreferencesRepository }, { gson }).get(),
            PlaybackHistoryModuleHandler_Factory.create({ playbackStatsRepository }, { gson }).get(),
            PlaylistsModuleHandler_Factory.create(
                { this }, { playlistPreferencesRepository }, { userPreferencesRepository }, { database.musicDao() }, { gson }
            ).get(),
            QuickFillModuleHandler_Factory.create({ userPreferencesRepository }, { gson }).get()
        )
    }

    /**
     * applicationScope is never cancelled, so this sync can run for as long as the process lives.
     * Because of the SupervisorJob, one failed child does not cancel later launches in the scope.
     */
    override fun onCreate() {
        super.onCreate()
        // An empty library is filled from the media store once the app starts.
        applicationScope.launch { librarySync.syncIfEmpty() }
    }
}
