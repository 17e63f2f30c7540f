package com.torneno.pixelplay.data.model

import kotlinx.collections.immutable.ImmutableList

data class MusicFolder(
    val path: String,
    val name: String,
    val songs: ImmutableList<Song>, // Songs directly in this folder
    val subFolders: ImmutableList<MusicFolder> // Sub directories
) {
    // Total songs including those in all sub-directories.
    val totalSongCount: Int by lazy {
        // Computed once on first read. Example: 3 own songs plus subfolders holding 2 and 4 gives
        // 9.
        songs.size + subFolders.sumOf { it.totalSongCount }
    }
}
