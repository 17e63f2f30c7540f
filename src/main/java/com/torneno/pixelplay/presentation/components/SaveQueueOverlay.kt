package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.glance.GlanceThemeLambda
import com.torneno.pixelplay.data.model.Song

/** The queue's songs waiting to be saved as a playlist, with the name offered and what confirming does. */
data class SaveQueueOverlayData(
    val songs: List<Song>,
    val defaultName: String,
    val onConfirm: (name: String, selectedSongIds: Set<String>) -> Unit,
)

/** Asks for the playlist's name and which of the queue's songs (all at first) it keeps; confirming or closing ends it. */
fun SaveQueueOverlay(overlay: SaveQueueOverlayData, pendingSaveQueueOverlay: MutableState<SaveQueueOverlayData?>) = Column {
    val name = remember(overlay) { mutableStateOf(overlay.defaultName) }
    Text("Save queue as playlist")
    OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = "Playlist name")
    SongPickerBottomSheet(overlay.songs, false, overlay.songs.map { it.id }.toSet(), { pendingSaveQueueOverlay.value = null }) { ids ->
        GlanceThemeLambda(overlay, pendingSaveQueueOverlay, 27)(name.value, ids)
    }
}
