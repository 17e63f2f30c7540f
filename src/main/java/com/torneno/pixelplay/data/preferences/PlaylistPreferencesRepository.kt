package com.torneno.pixelplay.data.preferences

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The playlist store. The playlists themselves are kept under
 * UserPreferencesRepository.PreferencesKeys.USER_PLAYLISTS.
 */
@Singleton
class PlaylistPreferencesRepository @Inject constructor()
