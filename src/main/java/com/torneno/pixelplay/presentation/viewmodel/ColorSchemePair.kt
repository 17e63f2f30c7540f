package com.torneno.pixelplay.presentation.viewmodel

import androidx.compose.material3.ColorScheme

/** The light and dark colour schemes made from one album's art. */
data class ColorSchemePair(val light: ColorScheme, val dark: ColorScheme)
