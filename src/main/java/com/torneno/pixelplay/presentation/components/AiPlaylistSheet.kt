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
import com.torneno.pixelplay.presentation.screens.ExamplesCardContent

/** Prompts that show the kind of words the AI turns into a playlist, and what each brings. */
private val promptExamples = listOf(
    "Rainy Sunday morning" to "soft acoustic",
    "Late night drive" to "synthwave and dream pop",
    "Workout" to "upbeat, high tempo",
)

/**
 * The sheet that makes a playlist from a prompt: examples, the prompt and Generate,
 * which hands the prompt and the playlist's length bounds to [onGenerate].
 */
@Composable
fun AiPlaylistSheet(onGenerate: (String, Int, Int) -> Unit, onDismiss: () -> Unit) {
    val prompt = remember { mutableStateOf("") }
    Column {
        Text("AI playlist")
        ExamplesCardContent(0, promptExamples)()
        OutlinedTextField(prompt.value, { prompt.value = it }, label = "Prompt")
        Row {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            Button(onClick = { if (prompt.value.isNotBlank()) onGenerate(prompt.value.trim(), 5, 25) }) { Text("Generate") }
        }
    }
}
