package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode
import coil.size.Size

/** An image of [model] loaded at [size], described by [contentDescription]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SmartImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, size: Size) =
    currentComposer.emit(LayoutNode("Image").also {
        it.modifier = modifier
        it.contentDescription = contentDescription
    })

/** Places three covers of a playlist's collage. */
object PlaylistArtCollageMeasurePolicy : MeasurePolicy
