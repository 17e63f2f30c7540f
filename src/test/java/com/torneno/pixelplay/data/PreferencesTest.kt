/*
 * Checks that UserPreferencesRepository values survive reopening the DataStore file, and which
 * defaults and fallbacks appear on read. roundTrip runs the write step on one repository and ends
 * that DataStore's scope. It then opens a second repository on the same file and returns the first
 * value of the chosen flow, so each check sees only what reached the file. Some cases write
 * malformed text straight to a key to see the read fall back.
 */
package com.torneno.pixelplay.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.data.model.TransitionSettings
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each job group writes through one repository and reads back through a fresh one on the same file. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * write runs as a suspend extension on the first repository; read picks a flow on the second.
     */
    private fun <T> roundTrip(write: suspend UserPreferencesRepository.() -> Unit, read: UserPreferencesRepository.() -> Flow<T>): T =
        runBlocking {
            // A name unique to each call; newFile creates the file, and deleting it lets DataStore
            // start with no file.
            val file = folder.newFile("${System.nanoTime()}.preferences_pb").also { it.delete() }
            fun open(job: Job) = UserPreferencesRepository(
                PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { file },
                Json { ignoreUnknownKeys = true },
            )
            val first = Job()
            open(first).write()
            // DataStore allows only one active instance per file, so the first scope is cancelled
            // and joined before the second opens it.
            first.cancel()
            first.join()
            val second = Job()
            // The second scope is cancelled once a value has been read.
            open(second).read().first().also { second.cancel() }
        }

    @Test
    fun fullPlayerLoadingTweaks() {
        // The list order is all, carousel, metadata, progress bar, controls; only controls was
        // written false after delay-all was set.
        assertEquals(listOf(true, true, true, true, false), roundTrip({
            setDelayAllFullPlayerContent(true)
            setDelayControls(false)
        }) { combine5(delayAllFullPlayerContentFlow, delayAlbumCarouselFlow, delaySongMetadataFlow, delayProgressBarFlow, delayControlsFlow) })
        assertEquals(false, roundTrip({
            setTransparentPlaceholders(true)
            // With full-player placeholders turned off, transparent placeholders read back false
            // even though they were set true.
            setFullPlayerPlaceholders(false)
        }) { transparentPlaceholdersFlow })
    }

    @Test
    fun crossfadeDurationOverridesGlobalTransition() {
        assertEquals(TransitionSettings(durationMs = 3000), roundTrip({
            setCrossfadeEnabled(true)
            setCrossfadeDuration(3000)
            // Malformed JSON for the global transition; the read gives default settings carrying
            // the crossfade duration, 3000 ms.
            dataStore.edit { it[PreferencesKeys.GLOBAL_TRANSITION_SETTINGS] = "{broken" }
        }) { globalTransitionSettingsFlow })
    }

    @Test
    fun equalizerSettingsAndPinnedDefaults() {
        assertEquals(listOf(3, -2, 0, 1, 5), roundTrip({ setEqualizerCustomBands(listOf(3, -2, 0, 1, 5)) }) { equalizerCustomBandsFlow })
        // With no pinned list stored, the read gives every built-in preset name; enabling the
        // equalizer only gives the file a write.
        assertEquals(EqualizerPreset.ALL_PRESETS.map { it.name }, roundTrip({ setEqualizerEnabled(true) }) { pinnedPresetsFlow })
        // An explicitly stored empty list stays empty instead of falling back to the built-ins.
        assertEquals(emptyList<String>(), roundTrip({ setPinnedPresets(emptyList()) }) { pinnedPresetsFlow })
        // The enum is stored and read back by its name.
        assertEquals("HYBRID", roundTrip({ setEqualizerViewMode(UserPreferencesRepository.EqualizerViewMode.HYBRID) }) { equalizerViewModeFlow })
    }

    @Test
    fun librarySortingAndArtistSettings() {
        // Setting a sort option also sets the migrated flag.
        assertEquals(true, roundTrip({ setSongsSortOption("title_az") }) { dataStore.data.map { it[PreferencesKeys.SONGS_SORT_OPTION_MIGRATED] } })
        assertEquals(mapOf("p1" to "manual", "p2" to "title"), roundTrip({
            setPlaylistSongOrderMode("p1", "manual")
            setPlaylistSongOrderMode("p2", "title")
        }) { playlistSongOrderModesFlow })
        // Changing album-artist grouping marks a rescan as required.
        assertEquals(true, roundTrip({ setGroupByAlbumArtist(false) }) { artistSettingsRescanRequiredFlow })
        // Text that is not JSON reads back as the default delimiters.
        assertEquals(UserPreferencesRepository.DEFAULT_ARTIST_DELIMITERS, roundTrip({
            dataStore.edit { it[PreferencesKeys.ARTIST_DELIMITERS] = "not json" }
        }) { artistDelimitersFlow })
    }

    @Test
    fun lyricsOffsetOfZeroRemovesTheSong() {
        // After the three writes, setting a to 0 has removed its entry instead of storing 0, and b
        // keeps -250.
        assertEquals(mapOf("b" to -250), roundTrip({
            setLyricsSyncOffset("a", 400)
            setLyricsSyncOffset("b", -250)
            setLyricsSyncOffset("a", 0)
        }) { lyricsSyncOffsetsFlow })
    }

    @Test
    fun geminiPromptResetsToDefault() {
        assertEquals(UserPreferencesRepository.DEFAULT_GEMINI_SYSTEM_PROMPT, roundTrip({
            setGeminiSystemPrompt("Only jazz")
            resetGeminiSystemPrompt()
        }) { geminiSystemPromptFlow })
    }

    /**
     * combine emits once every flow has emitted, as a list in argument order.
     */
    private fun combine5(vararg flows: Flow<Boolean>): Flow<List<Boolean>> = combine(*flows) { it.toList() }
}
