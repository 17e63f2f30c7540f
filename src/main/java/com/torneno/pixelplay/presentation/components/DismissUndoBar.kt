package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The bar above the mini player that offers to bring back a song just removed from the queue. */
@Suppress("UNUSED_PARAMETER")
fun DismissUndoBar(modifier: Modifier, onDismiss: () -> Unit, onUndo: () -> Unit, composer: Composer, changed: Int) {
    Row(modifier) {
        Text("Song removed from the queue")
        Button(onClick = onUndo) { Text("Undo") }
        IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, contentDescription = "Dismiss") }
    }
}
