package com.torneno.pixelplay.presentation.components

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.staticCompositionLocalOf

/** The colour scheme of what a screen shows, such as the colours of the playing song's album. */
val LocalMaterialTheme = staticCompositionLocalOf { ColorScheme() }
