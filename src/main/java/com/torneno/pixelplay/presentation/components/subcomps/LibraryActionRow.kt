package com.torneno.pixelplay.presentation.components.subcomps

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.torneno.pixelplay.data.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The row over a library tab's list: back, sort and Import M3U, each where its action is given. */
@Composable
fun LibraryActionRow(onBackClick: (() -> Unit)? = null, onSortClick: (() -> Unit)? = null, onImportM3uClick: (() -> Unit)? = null) {
    Row {
        if (onBackClick != null) {
            IconButton(onClick = onBackClick, content = ComposableSingletonsLibraryActionRowKt.lambda_3)
            ComposableSingletonsLibraryActionRowKt.lambda_4()
        }
        if (onSortClick != null) {
            IconButton(onClick = onSortClick, content = ComposableSingletonsLibraryActionRowKt.lambda_2)
            ComposableSingletonsLibraryActionRowKt.lambda_5()
        }
        if (onImportM3uClick != null) TextButton(onClick = onImportM3uClick, content = ComposableSingletonsLibraryActionRowKt.lambda_1)
    }
}

/**
 * Picks an .m3u through the document picker and hands on its name and the ids of the library songs
 * it names, in its order; paths the library does not hold are left out.
 */
@Composable
fun rememberM3uImporter(songs: List<Song>, onImported: (name: String, songIds: List<String>) -> Unit): () -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) scope.launch {
            val entries = withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readLines() }
            }.map { it.trim().replace('\\', '/') }.filter { it.isNotEmpty() && !it.startsWith("#") }
            // A relative entry names a file under the list's own folder.
            val songIds = entries.mapNotNull { entry ->
                songs.firstOrNull { it.path == entry || (!entry.startsWith("/") && it.path.endsWith("/$entry")) }?.id
            }
            val name = uri.lastPathSegment.orEmpty().substringAfterLast('/').substringBeforeLast('.').ifEmpty { "Imported playlist" }
            onImported(name, songIds)
        }
    }
    return { picker.launch(arrayOf("audio/x-mpegurl", "audio/mpegurl", "application/vnd.apple.mpegurl")) }
}
