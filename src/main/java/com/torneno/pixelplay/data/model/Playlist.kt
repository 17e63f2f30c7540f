package com.torneno.pixelplay.data.model

import kotlinx.serialization.Serializable

/**
 * A user playlist, kept as JSON in the preferences: its songs in order and its cover, either a
 * picked image with its crop or a colour with an icon in a shape ([coverShapeType] names a
 * [PlaylistShapeType]; the four details are its measures as the editor sends them).
 */
@Serializable
data class Playlist(
    val id: String,
    val name: String,
    val songIds: List<String> = emptyList(),
    val isAiGenerated: Boolean = false,
    val coverImageUri: String? = null,
    val coverColorArgb: Int? = null,
    val coverIconName: String? = null,
    val cropScale: Float = 1f,
    val cropPanX: Float = 0f,
    val cropPanY: Float = 0f,
    val coverShapeType: String? = null,
    val coverShapeDetail1: Float? = null,
    val coverShapeDetail2: Float? = null,
    val coverShapeDetail3: Float? = null,
    val coverShapeDetail4: Float? = null,
)
