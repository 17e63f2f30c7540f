/*
 * Adapts a thirteen-argument playlist-creation callback into a single
 * PlaylistViewModel.createPlaylist call. The view model is captured once at construction, and each
 * invoke forwards the name, song ids, cover image, colour, icon, crop values and shape values to
 * it.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel

class CreatePlaylistAction(model: PlaylistViewModel) : Function13<String, String?, Int?, String?, List<String>?, Float, Float, Float, String?, Float?, Float?, Float?, Float?, Unit> {

    // Captured model
    val model: PlaylistViewModel

    init {
        // The model is fixed here, so every invocation of this callback targets the same view
        // model instance.
        this.model = model
    }

    override fun invoke(
        name: String,
        coverImageUri: String?,
        coverColor: Int?,
        coverIcon: String?,
        songIds: List<String>?,
        cropScale: Float,
        cropPanX: Float,
        cropPanY: Float,
        coverShapeType: String?,
        coverShapeDetail1: Float?,
        coverShapeDetail2: Float?,
        coverShapeDetail3: Float?,
        coverShapeDetail4: Float?
    ): Unit {
        // Arguments are passed by name, so the positional order of invoke's parameters cannot be
        // mixed up with createPlaylist's own order; isAiGenerated is always false on this path.
        model.createPlaylist(
            name = name,
            songIds = songIds,
            isAiGenerated = false,
            coverImageUri = coverImageUri,
            coverColor = coverColor,
            coverIcon = coverIcon,
            cropScale = cropScale,
            cropPanX = cropPanX,
            cropPanY = cropPanY,
            coverShapeType = coverShapeType,
            coverShapeDetail1 = coverShapeDetail1,
            coverShapeDetail2 = coverShapeDetail2,
            coverShapeDetail3 = coverShapeDetail3,
            coverShapeDetail4 = coverShapeDetail4
        )
    }
}
