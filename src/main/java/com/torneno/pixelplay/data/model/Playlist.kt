package com.torneno.pixelplay.data.model

import kotlinx.serialization.Serializable

/** A user playlist, kept as JSON in the preferences. */
@Serializable
data class Playlist(
    val id: String,
    val name: String,
)
