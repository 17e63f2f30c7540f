/*
 * Keeps an editable copy of a song's metadata in local Compose state and, on Save, hands the
 * edited strings and a parsed track number to the caller's onSave. Each field's state is keyed to
 * the song id, so typing survives recomposition but is thrown away when a different song is shown.
 * Nothing is persisted here; storing the edit is left to whoever supplies onSave.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.torneno.pixelplay.data.media.CoverArtUpdate
import com.torneno.pixelplay.data.model.Song

/**
 * The song's metadata to edit: title, artist, album, genre, lyrics and track number. Save hands
 * them to [onSave], with no new cover; Cancel leaves through [onDismiss].
 */
@Composable
fun EditSongSheet(song: Song, onDismiss: () -> Unit, onSave: (String, String, String, String, String, Int, CoverArtUpdate?) -> Any) {
    // Keying remember on song.id reloads every field from the new song whenever the sheet is given
    // another song, dropping unsaved edits.
    val title = remember(song.id) { mutableStateOf(song.title) }
    val artist = remember(song.id) { mutableStateOf(song.artist) }
    val album = remember(song.id) { mutableStateOf(song.album) }
    // Null genre and lyrics start as empty strings, so saving them untouched passes "" rather than
    // null.
    val genre = remember(song.id) { mutableStateOf(song.genre.orEmpty()) }
    val lyrics = remember(song.id) { mutableStateOf(song.lyrics.orEmpty()) }
    // The track number is edited as free text and only converted back to an Int on Save.
    val trackNumber = remember(song.id) { mutableStateOf(song.trackNumber.toString()) }
    Column {
        Text("Edit song")
        OutlinedTextField(value = title.value, onValueChange = { title.value = it }, label = "Title")
        OutlinedTextField(value = artist.value, onValueChange = { artist.value = it }, label = "Artist")
        OutlinedTextField(value = album.value, onValueChange = { album.value = it }, label = "Album")
        OutlinedTextField(value = genre.value, onValueChange = { genre.value = it }, label = "Genre")
        OutlinedTextField(value = lyrics.value, onValueChange = { lyrics.value = it }, label = "Lyrics")
        OutlinedTextField(value = trackNumber.value, onValueChange = { trackNumber.value = it }, label = "Track number")
        Row {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            // A track number that does not parse, such as "" or "3a", falls back to the song's
            // current number instead of failing.
            Button(onClick = {
                onSave(title.value, artist.value, album.value, genre.value, lyrics.value, trackNumber.value.toIntOrNull() ?: song.trackNumber, null)
            }) { Text("Save") }
        }
    }
}
