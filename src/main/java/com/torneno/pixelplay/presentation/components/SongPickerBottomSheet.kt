/*
 * Shows one tickable chip per song and an Add button that hands back the ticked ids. The selection
 * is kept locally, seeded once from selectedIds, and reaches the caller only through onConfirm;
 * onDismiss reports nothing.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.screens.SongSelectionAction

/** Songs to tick, starting from [selectedIds]; [onConfirm] gets the ticked ids. */
@Suppress("UNCHECKED_CAST")
fun SongPickerBottomSheet(
    songs: List<Song>,
    isLoading: Boolean,
    selectedIds: Set<String>,
    onDismiss: () -> Unit,
    onConfirm: (Set<String>) -> Unit,
) = Column {
    // Typed Any? so SongSelectionAction can read it, but every write here stores a Set<String>,
    // which the unchecked casts rely on. It is remembered without a key, so a later selectedIds
    // does not reset it.
    val selection = remember { mutableStateOf<Any?>(selectedIds) }
    Row {
        Text("Add songs")
        IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, contentDescription = "Close song picker") }
    }
    if (isLoading) Text("Loading songs")
    songs.forEach { song ->
        val selected = SongSelectionAction(song, selection, 0)() == true
        FilterChip(
            selected = selected,
            onClick = {
                val ids = selection.value as Set<String>
                selection.value = if (selected) ids - song.id else ids + song.id
            },
            label = { Text(song.title) },
        )
    }
    Button(onClick = { onConfirm(selection.value as Set<String>) }) { Text("Add") }
}
