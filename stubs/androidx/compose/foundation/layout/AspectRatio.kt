// Stand-in for Compose foundation's aspect-ratio modifier (androidx.compose.foundation.layout),
// which the cover collage uses; nothing is measured, so it changes nothing.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = this
