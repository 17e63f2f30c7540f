/*
 * Renders the body of the playlist-creation flow for whichever step currentStep holds. When the
 * step changes, the new step slides in from the right and fades in while the old one slides out to
 * the left and fades away. Every piece of editor state is a shared MutableState owned by the
 * caller. All of it is passed through unchanged to CreatePlaylistStepContent for each step shown,
 * so values entered in one step are still there after moving to another.
 */
package com.torneno.pixelplay.presentation.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import com.torneno.pixelplay.data.model.PlaylistShapeType
import com.torneno.pixelplay.data.model.Song

/**
 * Holds only references to state the caller created. Writes made by the step content land in the
 * caller's state objects, not in copies.
 */
internal class CreatePlaylistBodyContent(
    private val currentStep: MutableState<Int>,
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
    private val selectedSongIds: SnapshotStateMap<String, Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading currentStep.value here subscribes this composable to it, so setting a new step
        // recomposes and starts the AnimatedContent transition.
        val step = currentStep.value
        // Only the top inset is applied; bottom and side padding from paddingValues are dropped.
        val modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
        // Remembered with no keys, so the same spec lambda is reused across recompositions. The
        // direction is the same whether the step number goes up or down.
        val transitionSpec = remember<AnimatedContentTransitionScope<Int>.() -> ContentTransform> {
            {
                // The lambda receives the full content width. With a width of 1080 px, the
                // entering step starts at x = 1080 and slides to 0.
                val enter = slideInHorizontally(initialOffsetX = { it }) + fadeIn()
                // The leaving step moves to minus its width (x = -1080 for 1080 px), so the two
                // steps travel left together. SizeTransform(clip = false) keeps them from being
                // clipped while the container resizes.
                val exit = slideOutHorizontally(targetOffsetX = { -it }) + fadeOut()
                (enter togetherWith exit).using(SizeTransform(clip = false))
            }
        }

        // During a transition, both the old and new steps are composed, each with its own
        // targetStep. A fresh CreatePlaylistStepContent is built and invoked with the
        // AnimatedContent scope and that step number.
        AnimatedContent(
            modifier = modifier,
            targetState = step,
            transitionSpec = transitionSpec,
            label = "Step Transition",
            content = { targetStep ->
                CreatePlaylistStepContent(
                    imagePickerLauncher = imagePickerLauncher,
                    allSongs = allSongs,
                    playlistName = playlistName,
                    selectedTab = selectedTab,
                    selectedImageUri = selectedImageUri,
                    showCropUi = showCropUi,
                    cropScale = cropScale,
                    cropOffset = cropOffset,
                    imageBitmap = imageBitmap,
                    selectedColor = selectedColor,
                    selectedIconName = selectedIconName,
                    selectedShapeType = selectedShapeType,
                    smoothRectCornerRadius = smoothRectCornerRadius,
                    smoothRectSmoothness = smoothRectSmoothness,
                    starSides = starSides,
                    starCurve = starCurve,
                    starRotation = starRotation,
                    starScale = starScale,
                    searchQuery = searchQuery,
                    selectedSongIds = selectedSongIds
                )(this, targetStep)
            }
        )
    }
}
