package com.torneno.pixelplay.data.model

/**
 * A song of the library as the UI shows it.
 *
 * @param id The media store id of the song, as text.
 * @param artist The artist name as the file tags it; artists lists every credited artist.
 * @param path The absolute path of the audio file.
 * @param contentUriString The content URI the player opens.
 * @param duration The length in milliseconds.
 */
data class Song(
    val id: String,
    val title: String,
    val artist: String,
    val artistId: Long,
    val artists: List<ArtistRef>,
    val album: String,
    val albumId: Long,
    val albumArtist: String?,
    val path: String,
    val contentUriString: String,
    val albumArtUriString: String?,
    val duration: Long,
    val genre: String?,
    val lyrics: String?,
    val isFavorite: Boolean,
    val trackNumber: Int,
    val year: Int,
    val dateAdded: Long,
    val mimeType: String?,
    val bitrate: Int?,
    val sampleRate: Int?
)
