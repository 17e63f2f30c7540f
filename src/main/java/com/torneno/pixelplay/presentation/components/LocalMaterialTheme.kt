package com.torneno.pixelplay.presentation.components

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.staticCompositionLocalOf

/** The colour scheme that screens draw their own surfaces with. */
val LocalMaterialTheme = staticCompositionLocalOf { ColorScheme() }
