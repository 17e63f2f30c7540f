package com.torneno.pixelplay.data.model

/** An order a library list can be shown in; [storageKey] is what the preferences keep. */
sealed class SortOption(val storageKey: String, val displayName: String) {
    data object SongTitleAZ : SortOption("song_title_az", "Title (A-Z)")
    data object SongTitleZA : SortOption("song_title_za", "Title (Z-A)")
    data object SongArtist : SortOption("song_artist", "Artist")
    data object SongDateAdded : SortOption("song_date_added", "Date added")
    data object FolderNameAZ : SortOption("folder_name_az", "Name (A-Z)")
    data object FolderNameZA : SortOption("folder_name_za", "Name (Z-A)")

    companion object {
        val SONGS: List<SortOption> = listOf(SongTitleAZ, SongTitleZA, SongArtist, SongDateAdded)
        val FOLDERS: List<SortOption> = listOf(FolderNameAZ, FolderNameZA)

        /** The option stored under [key], or the first of [options] when none matches. */
        fun fromStorageKey(key: String?, options: List<SortOption>): SortOption =
            options.firstOrNull { it.storageKey == key } ?: options.first()
    }
}
