package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.data.model.Song

/** The sections of a genre's page: one per artist, holding that artist's albums. */
sealed interface SectionData {
    data class ArtistSection(val id: String, val artistName: String, val albums: List<AlbumData>) : SectionData
}

/** One album of an artist section, with its songs. */
data class AlbumData(val name: String, val albumArtUri: String?, val songs: List<Song>)
