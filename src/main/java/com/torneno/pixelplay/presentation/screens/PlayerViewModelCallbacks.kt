/*
 * Routes one untyped argument to one of several PlayerViewModel actions, chosen by classId,
 * together with a shared MutableState whose content type depends on the branch. The song-info
 * branches record the song and set a Boolean state to true, and the prompt branch regenerates the
 * daily mix and sets that state to false. The route branch looks up a MediaRouter route in a list
 * held by the state and selects it, ending the current Cast session first when switching between
 * Cast targets. The genre branch folds a GenreDetailUiState's grouped songs into artist sections
 * and emits them into a LazyListScope.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.GenreDetailUiState
import com.torneno.pixelplay.presentation.viewmodel.GroupedSongListItem
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/**
 * The state's type argument is erased, so every branch casts; a state or input that does not fit
 * the chosen branch fails with ClassCastException inside invoke.
 */
class PlayerViewModelCallbacks(state: MutableState<*>, model: PlayerViewModel, classId: Int) : Function1<Any?, Any?> {

    // Captured variables (fields)
    val state: MutableState<*>
    val model: PlayerViewModel
    val classId: Int

    init {
        this.state = state
        this.model = model
        this.classId = classId
    }

    constructor(model: PlayerViewModel, state: MutableState<*>, classId: Int) : this(state, model, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (classId) {
            0 -> {
                val song: Song = input as Song
                model.selectSongForInfo(song)
                (state as MutableState<Boolean>).value = true
                return Unit
            }
            1 -> {
                // input is the id of the route to select
                val routeId: String = input as String

                // Find the matching route by id
                val rawRoutes = state.value as List<MediaRouter.RouteInfo>
                // The first route with a matching id wins; when nothing matches, the rest of this
                // branch is skipped.
                var selected: MediaRouter.RouteInfo? = null
                for (route in rawRoutes) {
                    if (route.getId() == routeId) {
                        selected = route
                        break
                    }
                }

                if (selected != null) {
                    // Current selected route
                    val currentSelectedRouteInfo: MediaRouter.RouteInfo? =
                        model._selectedRoute.value
                    val selectedUniqueId: String? = currentSelectedRouteInfo?.getId()

                    // Only a non-default Cast route can leave a pending id in place; every other
                    // path clears pendingCastRouteId before selecting.
                    if (model.isCastRoute(selected) && !selected.isDefault()) {
                        val isRemotePlaybackActive: Boolean =
                            model.isRemotePlaybackActive.value
                        val isConnecting: Boolean = model._isCastConnecting.value
                        // Example: playback is running remotely on route A and Cast route B is
                        // picked, so B's id becomes pending, connecting is set to true and any
                        // current session is ended with endCurrentSession(true); picking A again
                        // only clears the pending id. When nothing is recorded in _selectedRoute,
                        // the pending id is cleared as well.
                        if ((isRemotePlaybackActive || isConnecting) && selectedUniqueId != null) {
                            val routeUniqueId: String = selected.getId()
                            if (selectedUniqueId != routeUniqueId) {
                                model.pendingCastRouteId = routeUniqueId
                                model._isCastConnecting.value = true
                                val cast: SessionManager = model.sessionManager
                                val session: CastSession? = cast.getCurrentCastSession()
                                if (session != null) cast.endCurrentSession(true)
                            } else {
                                model.pendingCastRouteId = null
                            }
                        } else {
                            model.pendingCastRouteId = null
                        }
                    } else {
                        model.pendingCastRouteId = null
                    }

                    selected.select()
                }

                return Unit
            }
            2 -> {
                val prompt: String = input as String
                model.regenerateDailyMixWithPrompt(prompt)
                (state as MutableState<Boolean>).value = false
                return Unit
            }
            3 -> {
                val scope: LazyListScope = input as LazyListScope
                val uiState = state.value as GenreDetailUiState
                val groups = uiState.groupedSongs

                // Local lists
                val artistSections: MutableList<SectionData.ArtistSection> = mutableListOf()
                val albums: MutableList<AlbumData> = mutableListOf()
                val currentSongs: MutableList<Song> = mutableListOf()

                // An artist or album stays open until the next header at its level, or the end of
                // the loop, closes it.
                var artistName: String? = null
                var albumName: String? = null
                var albumArtUri: String? = null

                for (group in groups) {
                    when (group) {
                        is GroupedSongListItem.ArtistHeader -> {
                            // Nothing is flushed while artistName is null, so albums seen before
                            // the first ArtistHeader are dropped.
                            if (artistName != null) {
                                // An album header with no songs after it produces no AlbumData.
                                if (albumName != null && currentSongs.isNotEmpty()) {
                                    albums.add(
                                        AlbumData(albumName, albumArtUri, currentSongs.toList())
                                    )
                                }
                                artistSections.add(
                                    SectionData.ArtistSection(
                                        "artist_" + artistName,
                                        artistName,
                                        albums.toList()
                                    )
                                )
                            }
                            // The lists are reused across artists; the toList() copies made above
                            // keep earlier sections intact after clearing.
                            artistName = group.name
                            albums.clear()
                            currentSongs.clear()
                            albumName = null
                            albumArtUri = null
                        }
                        is GroupedSongListItem.AlbumHeader -> {
                            // Songs met while albumName is null are cleared at the next header
                            // without being stored.
                            if (albumName != null && currentSongs.isNotEmpty()) {
                                albums.add(
                                    AlbumData(albumName, albumArtUri, currentSongs.toList())
                                )
                            }
                            albumName = group.name
                            currentSongs.clear()
                            albumArtUri = group.albumArtUri
                        }
                        is GroupedSongListItem.SongItem -> {
                            currentSongs.add(group.song)
                        }
                    }
                }

                // The last artist has no later header, so it is closed here. Example: ArtistHeader
                // X, AlbumHeader Y, SongItem s1, SongItem s2 yields one section artist_X whose
                // album Y holds [s1, s2]; an empty groups list yields no sections.
                if (artistName != null) {
                    if (albumName != null && currentSongs.isNotEmpty()) {
                        albums.add(AlbumData(albumName, albumArtUri, currentSongs.toList()))
                    }
                    artistSections.add(
                        SectionData.ArtistSection("artist_" + artistName, artistName, albums.toList())
                    )
                }

                // Ids are "artist_" plus the name, so distinct artist names give distinct lazy
                // item keys; ArtistSectionItem receives the same model and state.
                scope.items(artistSections, key = { it.id }) { section ->
                    ArtistSectionItem(section, model, state)
                }
                return Unit
            }
            else -> {
                // Any classId outside 0 to 3 behaves exactly like classId 0.
                val song: Song = input as Song
                model.selectSongForInfo(song)
                (state as MutableState<Boolean>).value = true
                return Unit
            }
        }
    }
}
