/*
 * Checks each backup section's handler from app.backupModuleHandlers in three ways: export then
 * restore, snapshot then rollback, and failure on bad input. For each section, the sections map
 * gives a seed step that writes its data, a change step that alters it, and a read step that
 * returns a comparable value. seed runs every section's seed step after two songs are synced. Each
 * test walks the map in its declared order and compares reads before and after the handler calls.
 * For that to work, a change step must produce a read that differs from the seeded one.
 */
package com.torneno.pixelplay.data

import androidx.datastore.preferences.core.edit
import com.google.gson.JsonParser
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.backup.model.BackupSection.*
import com.torneno.pixelplay.data.database.EngagementEntity
import com.torneno.pixelplay.data.database.SearchHistoryEntity
import com.torneno.pixelplay.data.database.TransitionRuleEntity
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.TransitionMode
import com.torneno.pixelplay.data.model.TransitionSettings
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys
import com.torneno.pixelplay.data.stats.PlaybackEvent
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every section goes through the handler the Application built for it through its factory. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private val music get() = app.database.musicDao()
    private val prefs get() = app.userPreferencesRepository
    /**
     * Ids of the two songs, assigned in seed and used by the section steps.
     */
    private var alphaId = 0L
    private var betaId = 0L

    /**
     * seed writes the section's data, change alters it so read returns something else, and read
     * returns a value compared with equals.
     */
    private class Section(val seed: suspend () -> Unit, val change: suspend () -> Unit, val read: suspend () -> Any?)

    // Quick fill holds no stored key yet, so it has nothing to change.
    private val sections: Map<BackupSection, Section> = mapOf(
        FAVORITES to Section(
            { music.setFavoriteStatus(alphaId, true) },
            { music.setFavoriteStatus(alphaId, false); music.setFavoriteStatus(betaId, true) },
            { music.getAllSongsOnce().filter { it.isFavorite }.map { it.id } }
        ),
        GLOBAL_SETTINGS to Section(
            { prefs.setLaunchTab("library"); prefs.setAllowedDirectories(setOf("/storage/music")) },
            { prefs.setLaunchTab("search"); prefs.setAllowedDirectories(emptySet()) },
            { prefs.launchTabFlow.first() to prefs.allowedDirectoriesFlow.first() }
        ),
        LYRICS to Section(
            { app.database.lyricsDao().updateLyrics(alphaId, "[00:01.00]la") },
            { app.database.lyricsDao().updateLyrics(betaId, "lo") },
            { music.getAllSongsOnce().associate { it.id to it.lyrics } }
        ),
        SEARCH_HISTORY to Section(
            { app.database.searchHistoryDao().insertAll(listOf(SearchHistoryEntity(query = "ann", timestamp = 1))) },
            { app.database.searchHistoryDao().deleteAll() },
            { app.database.searchHistoryDao().getAll() }
        ),
        TRANSITIONS to Section(
            { app.database.transitionDao().upsertRule(TransitionRuleEntity(0, "p1", null, null, TransitionSettings(TransitionMode.FADE_IN_OUT, 3000))) },
            { app.database.transitionDao().deleteAll() },
            { app.database.transitionDao().getAll() }
        ),
        ARTIST_IMAGES to Section(
            { music.setArtistImageUrl(music.getAllArtistsOnce().first().id, "file:///ann.jpg") },
            { music.clearArtistImages() },
            { music.getAllArtistsOnce().map { it.name to it.imageUrl } }
        ),
        ENGAGEMENT_STATS to Section(
            { app.database.engagementDao().insertAll(listOf(EngagementEntity(alphaId.toString(), 3, 600_000, 1_000))) },
            { app.database.engagementDao().deleteAll() },
            { app.database.engagementDao().getAll() }
        ),
        EQUALIZER to Section(
            { prefs.setEqualizerEnabled(true); prefs.setEqualizerPreset("Rock") },
            { prefs.setEqualizerPreset("Jazz") },
            { prefs.equalizerEnabledFlow.first() to prefs.equalizerPresetFlow.first() }
        ),
        PLAYBACK_HISTORY to Section(
            { app.playbackStatsRepository.replaceAllEvents(listOf(PlaybackEvent(alphaId.toString(), 5_000, 200_000, null, null))) },
            { app.playbackStatsRepository.replaceAllEvents(emptyList()) },
            { app.playbackStatsRepository.getAllEvents() }
        ),
        PLAYLISTS to Section(
            {
                // Playlists are written straight into the DataStore as JSON under the playlists
                // key. The id p1 is the one the order mode below and the TRANSITIONS rule refer
                // to.
                prefs.dataStore.edit { it[PreferencesKeys.USER_PLAYLISTS] = prefs.json.encodeToString(listOf(Playlist("p1", "Road"))) }
                // The change step sets p1's order mode to title, so the read pair differs from
                // this seeded manual.
                prefs.setPlaylistSongOrderMode("p1", "manual")
            },
            { prefs.setPlaylistSongOrderMode("p1", "title") },
            { prefs.userPlaylistsFlow.first() to prefs.playlistSongOrderModesFlow.first() }
        )
    )

    /**
     * single throws when no handler, or more than one, claims the section.
     */
    private fun handler(section: BackupSection) = app.backupModuleHandlers.single { it.section == section }

    @Before
    fun seed() = runBlocking {
        FakeMediaStoreProvider.install(app)
        alphaId = FakeMediaStoreProvider.addSong(app, "Alpha", "Ann", "First Light", "/storage/music/a/alpha.mp3")
        betaId = FakeMediaStoreProvider.addSong(app, "Beta", "Bo", "Night Drive", "/storage/music/b/beta.mp3")
        app.librarySync.sync()
        prefs.setInitialSetupDone(true)
        // The seeds run after the sync because several need the song ids or the synced artists.
        sections.values.forEach { it.seed() }
    }

    @Test
    fun everySectionFindsItsDataAsItWasAfterRestoringItsExport() = runBlocking {
        // Every BackupSection entry must have a handler, including any the map does not list.
        assertEquals(BackupSection.entries.toSet(), app.backupModuleHandlers.map { it.section }.toSet())
        for ((section, data) in sections) {
            val handler = handler(section)
            val count = handler.countEntries()
            // A positive count shows the seed reached the handler's storage before the export.
            assertTrue("$section", count > 0)
            val before = data.read()
            val payload = handler.export()

            data.change()
            // The change must be visible in the read, or the restore below would prove nothing.
            assertNotEquals("$section", before, data.read())
            handler.restore(payload)
            assertEquals("$section", before, data.read())
            // The count must match as well, so the restore brings back exactly as many entries as
            // were exported.
            assertEquals("$section", count, handler.countEntries())
        }
    }

    @Test
    fun rollbackPutsTheSnapshotBackAfterARestore() = runBlocking {
        for ((section, data) in sections) {
            val handler = handler(section)
            val before = data.read()
            // Taken before the restore so rollback has the seeded state to return to.
            val snapshot = handler.snapshot()

            // An empty JSON array holds no entries, so each handler must leave its section empty,
            // as the zero count checks.
            handler.restore("[]")
            assertEquals("$section", 0, handler.countEntries())
            handler.rollback(snapshot)
            assertEquals("$section", before, data.read())
        }
    }

    @Test
    fun globalSettingsLeaveOutOtherSectionsKeysAndRestoreWipesTheRest() = runBlocking {
        val settings = handler(GLOBAL_SETTINGS)
        val payload = settings.export()
        // The export is a JSON array of objects, each naming its preference under "key".
        val keys = JsonParser.parseString(payload).asJsonArray.map { it.asJsonObject["key"].asString }
        assertTrue("launch_tab" in keys)
        // Keys of other sections and the setup and sync bookkeeping stay out of this section's
        // export.
        for (excluded in listOf("equalizer_enabled", "user_playlists", "playlist_song_order_modes", "initial_setup_done", "last_sync_timestamp")) {
            assertTrue(excluded, excluded !in keys)
        }

        // The carousel style was not stored at export time, while the equalizer preset belongs to
        // another section.
        prefs.setCarouselStyle("no_peek")
        prefs.setEqualizerPreset("Jazz")
        settings.restore(payload)
        // The restore removed the carousel key missing from the payload, so the read is one_peek;
        // launch_tab is back to the seeded library.
        assertEquals("one_peek", prefs.carouselStyleFlow.first())
        assertEquals("library", prefs.launchTabFlow.first())
        // Keys left out of the export survive the restore: the preset keeps Jazz and setup stays
        // done.
        assertEquals("Jazz", prefs.equalizerPresetFlow.first())
        assertEquals(true, prefs.initialSetupDoneFlow.first())
    }

    @Test
    fun aPayloadThatIsNotJsonFailsAndLeavesTheDataAsItWas() = runBlocking {
        for ((section, data) in sections) {
            val before = data.read()
            // runCatching turns the expected throw into a value; a null exception fails the
            // section.
            val failure = runCatching { handler(section).restore("{not json") }.exceptionOrNull()
            assertTrue("$section", failure != null)
            assertEquals("$section", before, data.read())
        }
    }
}
