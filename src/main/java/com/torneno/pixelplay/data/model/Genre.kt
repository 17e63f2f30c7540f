/*
 * Genre with an optional icon; light and dark colors are nullable, but their on-colors are
 * required.
 */
package com.torneno.pixelplay.data.model

data class Genre(
    val id: String,
    val name: String,
    val iconResId: Int? = null,
    val lightColorHex: String?,
    val onLightColorHex: String,
    val darkColorHex: String?,
    val onDarkColorHex: String
)
