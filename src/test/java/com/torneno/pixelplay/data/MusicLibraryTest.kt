/*
 * Adds four songs in three folders through FakeMediaStoreProvider, syncs them into the database,
 * and checks the repository's reads. Alpha and Beta share Ann's album First Light under
 * /storage/music/a. Gamma is Bo's, under /storage/music/b, and Delta is Cy's, under
 * /storage/podcasts. The tests narrow what is visible through the blocked and allowed directory
 * preferences. They check that songs, albums, artists and searches follow, read through repository
 * flows or once calls.
 */
package com.torneno.pixelplay.data

import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.data.database.TransitionRuleEntity
import com.torneno.pixelplay.data.model.Curve
import com.torneno.pixelplay.data.model.TransitionMode
import com.torneno.pixelplay.data.model.TransitionSettings
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys
import com.torneno.pixelplay.stubs.FakeMediaStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MusicLibraryTest {
    private val app = RuntimeEnvironment.getApplication() as PixelPlayApplication
    private val repository get() = app.musicRepository
    private var alphaId = 0L
    private var gammaId = 0L

    @Before
    fun seedMediaStore() = runBlocking {
        FakeMediaStoreProvider.install(app)
        alphaId = FakeMediaStoreProvider.addSong(app, "Alpha", "Ann", "First Light", "/storage/music/a/alpha.mp3")
        FakeMediaStoreProvider.addSong(app, "Beta", "Ann", "First Light", "/storage/music/a/beta.mp3")
        gammaId = FakeMediaStoreProvider.addSong(app, "Gamma", "Bo", "Night Drive", "/storage/music/b/gamma.mp3")
        FakeMediaStoreProvider.addSong(app, "Delta", "Cy", "Hidden Tracks", "/storage/podcasts/delta.mp3")
        app.librarySync.sync()
    }

    /**
     * Replaces the whole blocked set with this one folder.
     */
    private fun blockFolder(folder: String) = runBlocking {
        app.userPreferencesRepository.setBlockedDirectories(setOf(folder))
    }

    @Test
    fun syncFillsTheLibraryFromTheMediaStore() = runBlocking {
        val dao = app.database.musicDao()
        assertEquals(4, dao.getAllSongsOnce().size)
        // Three albums in title order, one for each distinct album in the seed.
        assertEquals(listOf("First Light", "Hidden Tracks", "Night Drive"), dao.getAllAlbumsOnce(emptyList(), false).map { it.title })
        assertEquals(listOf("Ann", "Bo", "Cy"), dao.getAllArtistsOnce().map { it.name })
        // One artist link per song: four songs with one artist each.
        assertEquals(4, dao.getAllSongArtistCrossRefs().first().size)
        // A completed sync leaves its timestamp in the preferences.
        assertNotNull(app.userPreferencesRepository.dataStore.data.first()[PreferencesKeys.LAST_SYNC_TIMESTAMP])
    }

    @Test
    fun blockedOrNotAllowedFoldersHideTheirAlbumsAndArtists() = runBlocking {
        // Blocking the podcasts folder hides Delta, and with it Hidden Tracks and Cy, who have no
        // other songs.
        blockFolder("/storage/podcasts/")
        assertEquals(listOf("First Light", "Night Drive"), repository.getAllAlbumsOnce().map { it.title })
        assertEquals(listOf("Ann", "Bo"), repository.getAllArtistsOnce().map { it.name })

        // The allowed set narrows to Bo's folder while podcasts stay blocked, leaving only Night
        // Drive and Bo.
        app.userPreferencesRepository.setAllowedDirectories(setOf("/storage/music/b"))
        assertEquals(listOf("Night Drive"), repository.getAllAlbumsOnce().map { it.title })
        assertEquals(listOf("Bo"), repository.getAllArtistsOnce().map { it.name })
    }

    @Test
    fun artistByIdIsShownOnlyWhileItsSongsAre() = runBlocking {
        // Bo's id comes from his only song, found by its path.
        val boId = repository.getSongByPath("/storage/music/b/gamma.mp3")!!.artistId
        assertEquals("Bo", repository.getArtistById(boId).first()?.name)
        // Given without a trailing slash, unlike the earlier test, and Gamma is still hidden.
        blockFolder("/storage/music/b")
        assertNull(repository.getArtistById(boId).first())
    }

    @Test
    fun songByIdUnlessBlocked() = runBlocking {
        val alpha = repository.getSong(alphaId.toString()).first()!!
        assertEquals("Alpha" to "First Light", alpha.title to alpha.album)
        blockFolder("/storage/music/a")
        assertNull(repository.getSong(alphaId.toString()).first())
    }

    @Test
    fun songsByIdsComeInTheOrderAsked() = runBlocking {
        // The requested order is kept, duplicates included, so Gamma comes back twice.
        val ids = listOf(gammaId, alphaId, gammaId).map(Long::toString)
        assertEquals(listOf("Gamma", "Alpha", "Gamma"), repository.getSongsByIds(ids).first().map { it.title })
    }

    @Test
    fun songByPath() = runBlocking {
        assertEquals(gammaId.toString(), repository.getSongByPath("/storage/music/b/gamma.mp3")?.id)
        // An unknown path gives null rather than an error.
        assertNull(repository.getSongByPath("/storage/music/b/missing.mp3"))
    }

    @Test
    fun albumSearchShowsOnlyVisibleMatches() = runBlocking {
        // Light matches only First Light.
        assertEquals(listOf("First Light"), repository.searchAlbums("Light").first().map { it.title })
        blockFolder("/storage/podcasts")
        // The letter i is in all three album titles, but Hidden Tracks is hidden by the block.
        assertEquals(listOf("First Light", "Night Drive"), repository.searchAlbums("i").first().map { it.title })
    }

    @Test
    fun transitionRuleIsSavedAndReadBack() = runBlocking {
        val dao = app.database.transitionDao()
        val settings = TransitionSettings(TransitionMode.FADE_IN_OUT, 3000, Curve.LINEAR, Curve.EXP)
        // The id is left out, so the rule is saved with an id chosen at insert, which is read back
        // from saved.
        dao.upsertRule(TransitionRuleEntity(playlistId = "p1", fromTrackId = "1", toTrackId = null, settings = settings))
        val saved = dao.getAll().single()
        assertEquals(TransitionRuleEntity(saved.id, "p1", "1", null, settings), saved)

        // Upserting with the same id replaces the rule: one rule remains, now with mode SMOOTH.
        dao.upsertRule(saved.copy(settings = settings.copy(mode = TransitionMode.SMOOTH)))
        assertEquals(listOf(TransitionMode.SMOOTH), dao.getAll().map { it.settings.mode })
    }
}
