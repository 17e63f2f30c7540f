package com.torneno.pixelplay.data.database

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The light and dark colour schemes made from one album's art, stored as the light_* and dark_*
 * columns.
 */
@Entity(tableName = "album_art_themes")
data class AlbumArtThemeEntity(
    @PrimaryKey val albumArtUriString: String,
    @Embedded(prefix = "light_") val lightThemeValues: StoredColorSchemeValues,
    @Embedded(prefix = "dark_") val darkThemeValues: StoredColorSchemeValues
)

/**
 * One colour scheme; each colour is kept as text.
 */
data class StoredColorSchemeValues(
    val primary: String,
    val onPrimary: String,
    val primaryContainer: String,
    val onPrimaryContainer: String,
    val secondary: String,
    val onSecondary: String,
    val secondaryContainer: String,
    val onSecondaryContainer: String,
    val tertiary: String,
    val onTertiary: String,
    val tertiaryContainer: String,
    val onTertiaryContainer: String,
    val background: String,
    val onBackground: String,
    val surface: String,
    val onSurface: String,
    val surfaceVariant: String,
    val onSurfaceVariant: String,
    val error: String,
    val onError: String,
    val outline: String,
    val errorContainer: String,
    val onErrorContainer: String,
    val inversePrimary: String,
    val inverseSurface: String,
    val inverseOnSurface: String,
    val surfaceTint: String,
    val outlineVariant: String,
    val scrim: String
)
