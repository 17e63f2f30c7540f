package com.torneno.pixelplay.data.backup.model

/**
 * The parts a backup is made of; each is exported and restored on its own by the module handler
 * whose section it is.
 */
enum class BackupSection {
    FAVORITES,
    GLOBAL_SETTINGS,
    LYRICS,
    SEARCH_HISTORY,
    TRANSITIONS,
    ARTIST_IMAGES,
    ENGAGEMENT_STATS,
    EQUALIZER,
    PLAYBACK_HISTORY,
    PLAYLISTS,
    QUICK_FILL
}
