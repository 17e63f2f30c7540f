/*
 * Defines the app's one rounded font family from a bundled font resource.
 */
package com.torneno.pixelplay.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.torneno.pixelplay.R

val GoogleSansRounded = FontFamily(Font(R.font.google_sans_rounded))
