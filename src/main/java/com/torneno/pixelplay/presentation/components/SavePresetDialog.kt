/*
 * Keeps the typed preset name in local state and offers Cancel and Save. Save ignores a blank name
 * and passes the name with surrounding spaces trimmed.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** Asks for a name under which the current equalizer curve is saved. */
@Composable
fun SavePresetDialog(onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // The name starts empty and is reset only when the dialog leaves composition.
    val name = remember { mutableStateOf("") }
    Column {
        Text("Save preset")
        OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = "Preset name")
        Row {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            // "  Bass boost " is saved as "Bass boost", while "   " calls nothing.
            TextButton(onClick = { if (name.value.isNotBlank()) onSave(name.value.trim()) }) { Text("Save") }
        }
    }
}
