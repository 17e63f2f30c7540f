/*
 * Builds the playlist editor, which either creates a playlist in steps (name, cover, songs) or
 * edits an existing playlist's name and cover, plus a small dialog that names a playlist made from
 * picked songs. CreatePlaylistScreen owns all the editor state in remembered holders and passes
 * the same holders to the body content and to the save button, so a change made on one step is
 * seen by the FAB and by later steps. CreatePlaylistStepContent keeps no state of its own; it only
 * reads and writes those holders. Data goes from the image picker, text fields and chips into the
 * state, then out through the save lambda to onSave or onCreate.
 */
package com.torneno.pixelplay.presentation.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.glance.GlanceThemeLambda
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.PlaylistShapeType
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.components.SongPickerBottomSheet
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel

/** The colours a colour cover can take, by name. */
internal val PlaylistCoverColors = listOf(
    "Red" to 0xFFE53935.toInt(), "Orange" to 0xFFFB8C00.toInt(), "Green" to 0xFF43A047.toInt(),
    "Blue" to 0xFF1E88E5.toInt(), "Purple" to 0xFF8E24AA.toInt(),
)

/** The icons a colour cover can show. */
internal val PlaylistCoverIcons = listOf("MusicNote", "Favorite", "Album", "Headphones")

/**
 * Makes a playlist in steps (name, cover, songs) or, given [playlist], edits its name and cover.
 * [onCreate] takes the create callback's 13 values; [onSave] the edit FAB's 12.
 */
@Composable
fun CreatePlaylistScreen(
    allSongs: List<Song>,
    onDismiss: () -> Unit,
    onCreate: (String, String?, Int?, String?, List<String>?, Float, Float, Float, String?, Float?, Float?, Float?, Float?) -> Unit,
    playlist: Playlist? = null,
    onSave: ((String, String?, Int?, String?, Float?, Float?, Float?, String?, Float?, Float?, Float?, Float?) -> Unit)? = null,
) {
    val context = LocalContext.current
    // currentStep runs from 0 up to lastStep; the Previous and Next buttons below stop at those
    // two bounds.
    val currentStep = remember { mutableStateOf(0) }
    val playlistName = remember { mutableStateOf(playlist?.name ?: "") }
    val selectedTab = remember {
        // The opening cover tab comes from the playlist being edited. An image URI wins over a
        // colour, so a playlist with both opens on Image (1). With neither, or when creating, it
        // opens on No cover (0).
        mutableStateOf(if (playlist?.coverImageUri != null) 1 else if (playlist?.coverColorArgb != null) 2 else 0)
    }
    val selectedImageUri = remember { mutableStateOf(playlist?.coverImageUri?.let(Uri::parse)) }
    val showCropUi = remember { mutableStateOf(false) }
    val cropScale = remember { mutableFloatStateOf(playlist?.cropScale ?: 1f) }
    // Crop values start from the edited playlist, falling back to 1x scale and zero pan when it
    // has none.
    val cropOffset = remember { mutableStateOf(Offset(playlist?.cropPanX ?: 0f, playlist?.cropPanY ?: 0f)) }
    val imageBitmap = remember { mutableStateOf<ImageBitmap?>(null) }
    // A new playlist starts on the first listed colour and icon, Red and MusicNote.
    val selectedColor = remember { mutableStateOf(playlist?.coverColorArgb ?: PlaylistCoverColors.first().second) }
    val selectedIconName = remember { mutableStateOf(playlist?.coverIconName ?: PlaylistCoverIcons.first()) }
    val selectedShapeType = remember {
        // The stored shape name is matched against the enum entry names; a missing or unknown name
        // falls back to Circle.
        mutableStateOf(PlaylistShapeType.entries.firstOrNull { it.name == playlist?.coverShapeType } ?: PlaylistShapeType.Circle)
    }
    // The shape detail values start at these fixed defaults even when editing, because the
    // playlist is not read for them here.
    val smoothRectCornerRadius = remember { mutableFloatStateOf(20f) }
    val smoothRectSmoothness = remember { mutableFloatStateOf(60f) }
    val starSides = remember { mutableIntStateOf(5) }
    val starCurve = remember { mutableDoubleStateOf(0.15) }
    val starRotation = remember { mutableFloatStateOf(0f) }
    val starScale = remember { mutableFloatStateOf(1f) }
    val searchQuery = remember { mutableStateOf("") }
    // Holds only ids mapped to true; SongsStep removes an id instead of storing false.
    val selectedSongIds = remember { mutableStateMapOf<String, Boolean>() }
    // GetContent gives null when the picker is cancelled, and then nothing changes. A picked image
    // replaces the URI and opens the crop controls.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            selectedImageUri.value = uri
            showCropUi.value = true
        }
    }
    // Keyed on the URI, so the effect restarts, cancelling any run still in progress, each time a
    // new image is picked. It also runs once on first composition, including when the URI is null.
    LaunchedEffect(selectedImageUri.value) { loadSelectedImage(context, selectedImageUri, imageBitmap, cropScale, cropOffset) }

    // Editing stops at the cover; making a playlist goes on to its songs.
    val lastStep = if (playlist == null) 2 else 1
    // The FAB packs the cover as the edit's onSave takes it; a new playlist adds the chosen songs.
    val save = onSave ?: { name, imageUri, color, icon, scale, panX, panY, shape, d1, d2, d3, d4 ->
        val songIds = allSongs.map { it.id }.filter { selectedSongIds[it] == true }
        // Song ids keep the order of allSongs, not the order they were tapped: with allSongs [a,
        // b, c] and taps on c then a, songIds is [a, c]. Null crop values become 1 for scale and 0
        // for pan, because onCreate takes non-null Floats there. When onSave is supplied it is
        // used as it is, so selected songs are not passed on.
        onCreate(name, imageUri, color, icon, songIds, scale ?: 1f, panX ?: 0f, panY ?: 0f, shape, d1, d2, d3, d4)
    }
    Scaffold(
        topBar = {
            Row {
                // Close only calls onDismiss; nothing is saved.
                IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, contentDescription = "Close") }
                Text(if (playlist == null) "New playlist" else "Edit playlist")
            }
        },
        bottomBar = {
            Row {
                // Previous is hidden on step 0 and Next on lastStep, which keeps currentStep
                // within 0..lastStep.
                if (currentStep.value > 0) Button(onClick = { currentStep.value-- }) { Text("Previous") }
                if (currentStep.value < lastStep) Button(onClick = { currentStep.value++ }) { Text("Next") }
            }
        },
        floatingActionButton = {
            if (currentStep.value == lastStep || playlist != null) {
                // When editing, the FAB shows on every step, so a change can be saved from the
                // name step. When creating, it appears only on the last step.
                CreatePlaylistEditSaveButton(
                    save, selectedTab, selectedImageUri, selectedColor, selectedIconName, cropScale, cropOffset,
                    selectedShapeType, smoothRectCornerRadius, smoothRectSmoothness, starCurve, starRotation, starScale,
                    starSides, playlistName, showCropUi,
                )()
            }
        },
    ) { paddingValues ->
        CreatePlaylistBodyContent(
            currentStep, imagePickerLauncher, allSongs, playlistName, selectedTab, selectedImageUri, showCropUi, cropScale,
            cropOffset, imageBitmap, selectedColor, selectedIconName, selectedShapeType, smoothRectCornerRadius,
            smoothRectSmoothness, starSides, starCurve, starRotation, starScale, searchQuery, selectedSongIds,
        )(paddingValues)
    }
}

/** One step of the playlist editor: 0 the name, 1 the cover, 2 the songs. */
@Suppress("UNCHECKED_CAST")
internal class CreatePlaylistStepContent(
    private val imagePickerLauncher: ManagedActivityResultLauncher<*, *>,
    private val allSongs: List<Song>,
    private val playlistName: MutableState<String>,
    private val selectedTab: MutableState<Int>,
    private val selectedImageUri: MutableState<Uri?>,
    private val showCropUi: MutableState<Boolean>,
    private val cropScale: MutableFloatState,
    private val cropOffset: MutableState<Offset>,
    private val imageBitmap: MutableState<ImageBitmap?>,
    private val selectedColor: MutableState<Int>,
    private val selectedIconName: MutableState<String>,
    private val selectedShapeType: MutableState<PlaylistShapeType>,
    private val smoothRectCornerRadius: MutableFloatState,
    private val smoothRectSmoothness: MutableFloatState,
    private val starSides: MutableIntState,
    private val starCurve: MutableDoubleState,
    private val starRotation: MutableFloatState,
    private val starScale: MutableFloatState,
    private val searchQuery: MutableState<String>,
    private val selectedSongIds: SnapshotStateMap<String, Boolean>,
) {
    /**
     * Any step other than 0 or 1 shows the song list.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, step: Int) = Column {
        when (step) {
            0 -> OutlinedTextField(playlistName.value, { StateValueSetter(playlistName as MutableState<Any?>, 0)(it) }, "Playlist name")
            1 -> CoverStep()
            else -> SongsStep()
        }
    }

    @Composable
    private fun CoverStep() {
        Row {
            listOf("No cover", "Image", "Colour").forEachIndexed { tab, title ->
                FilterChip(selected = selectedTab.value == tab, onClick = { StateValueSetter(selectedTab as MutableState<Any?>, 5)(tab) }, label = { Text(title) })
            }
        }
        // Tab 0, No cover, adds no controls.
        when (selectedTab.value) {
            1 -> {
                Button(onClick = { (imagePickerLauncher as ManagedActivityResultLauncher<String, *>).launch("image/*") }) { Text("Pick image") }
                // Nothing shows while imageBitmap is null, for example before any image has been
                // loaded into it.
                imageBitmap.value?.let { Text("Cover image ${it.width}×${it.height}") }
                if (showCropUi.value) {
                    // Each tap adds 0.25 to the scale, with no upper limit in this code: 1, 1.25,
                    // 1.5 and so on.
                    Button(onClick = { cropScale.floatValue += 0.25f }) { Text("Zoom in") }
                    // Hiding the crop controls leaves the scale and offset as they are.
                    Button(onClick = { StateValueSetter(showCropUi as MutableState<Any?>, 6)(false) }) { Text("Done cropping") }
                }
            }
            2 -> {
                Row {
                    PlaylistCoverColors.forEach { (name, color) ->
                        FilterChip(selected = selectedColor.value == color, onClick = { StateValueSetter(selectedColor as MutableState<Any?>, 1)(color) }, label = { Text(name) })
                    }
                }
                Row {
                    PlaylistCoverIcons.forEach { icon ->
                        FilterChip(selected = selectedIconName.value == icon, onClick = { StateValueSetter(selectedIconName as MutableState<Any?>, 2)(icon) }, label = { Text(icon) })
                    }
                }
                Row {
                    PlaylistShapeType.entries.forEach { shape ->
                        FilterChip(selected = selectedShapeType.value == shape, onClick = { StateValueSetter(selectedShapeType as MutableState<Any?>, 3)(shape) }, label = { Text(shape.name) })
                    }
                }
                // Only the Star shape gets a sides control. Each tap adds one to the count,
                // starting from 5, with no upper bound here. The label shows the current count.
                if (selectedShapeType.value == PlaylistShapeType.Star) {
                    Button(onClick = { CreatePlaylistIntStateSetter(starSides)(starSides.intValue + 1) }) { Text("${starSides.intValue} sides") }
                }
            }
        }
    }

    @Composable
    private fun SongsStep() {
        OutlinedTextField(searchQuery.value, { StateValueSetter(searchQuery as MutableState<Any?>, 4)(it) }, "Search songs")
        // Matching is case-insensitive and checks only the title. An empty query matches every
        // song, since every string contains the empty string.
        allSongs.filter { it.title.contains(searchQuery.value, ignoreCase = true) }.forEach { song ->
            val selected = selectedSongIds[song.id] == true
            // selected is captured at composition, so the click toggles relative to the state that
            // was on screen.
            FilterChip(
                selected = selected,
                onClick = { if (selected) selectedSongIds.remove(song.id) else selectedSongIds[song.id] = true },
                label = { Text(song.title) },
            )
        }
    }
}

/** Names a new playlist and picks its songs from [songs]; confirming makes it of the picked ones. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlaylistFromSelectionDialog(songs: List<Song>, playlistViewModel: PlaylistViewModel, onDismiss: () -> Unit) = Column {
    val name = remember { mutableStateOf("") }
    OutlinedTextField(name.value, { StateValueSetter(name as MutableState<Any?>, 8)(it) }, "Playlist name")
    // name.value is read when the sheet confirms, so it holds whatever was typed by then, an empty
    // name included.
    SongPickerBottomSheet(songs, false, emptySet(), onDismiss) { selectedIds ->
        GlanceThemeLambda(songs, playlistViewModel, 24)(name.value, selectedIds)
        // onDismiss runs only after the name and selected ids have been handed on.
        onDismiss()
    }
}
