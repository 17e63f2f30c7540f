package com.torneno.pixelplay.data.model

import com.torneno.pixelplay.R

/** The tabs of the library, in their default order. */
enum class LibraryTabId(val title: String) {
    SONGS("Songs"),
    ALBUMS("Albums"),
    ARTISTS("Artists"),
    PLAYLISTS("Playlists"),
    FOLDERS("Folders"),
    LIKED("Liked");

    fun iconRes(): Int = when (this) {
        SONGS -> R.drawable.ic_tab_songs
        ALBUMS -> R.drawable.ic_tab_albums
        ARTISTS -> R.drawable.ic_tab_artists
        PLAYLISTS -> R.drawable.ic_tab_playlists
        FOLDERS -> R.drawable.ic_tab_folders
        LIKED -> R.drawable.ic_tab_liked
    }

    fun displayTitle(): String = title
}

/** The tab a stored id names, or null for an id this version does not know. */
fun String.toLibraryTabIdOrNull(): LibraryTabId? = LibraryTabId.entries.firstOrNull { it.name == this }
