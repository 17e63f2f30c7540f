package com.torneno.pixelplay

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import com.torneno.pixelplay.data.database.PixelPlayDatabase
import com.torneno.pixelplay.data.equalizer.EqualizerManager
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.repository.LibrarySync
import com.torneno.pixelplay.data.repository.MusicRepository
import com.torneno.pixelplay.data.repository.MusicRepositoryImpl
import com.torneno.pixelplay.data.service.player.DualPlayerEngine
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** The composition root: builds the app's singletons once, as the generated DI graph would. */
class PixelPlayApplication : Application() {

    val userPreferencesRepository by lazy {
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
        Room.databaseBuilder(this, PixelPlayDatabase::class.java, "pixelplay_database")
            .addMigrations(PixelPlayDatabase.MIGRATION_11_12)
            .build()
    }

    val musicRepository: MusicRepository by lazy {
        MusicRepositoryImpl(database.musicDao(), userPreferencesRepository)
    }

    val librarySync by lazy {
        LibrarySync(this, database.musicDao(), userPreferencesRepository)
    }

    // The device's audio output, shared by every player screen.
    val dualPlayerEngine by lazy { DualPlayerEngine() }

    // The equalizer and audio effects on the player's audio session.
    val equalizerManager by lazy { EqualizerManager(this) }

    override fun onCreate() {
        super.onCreate()
        // An empty library is filled from the media store once the app starts.
        applicationScope.launch { librarySync.syncIfEmpty() }
    }
}
