/*
 * Emits a single image layout node through the composer, carrying the given modifier and using the
 * song's title as its content description.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import coil.size.Size

/** Album art loaded at [size], described by the song's title. */
fun OptimizedAlbumArt(uri: String?, title: String, modifier: Modifier, size: Size, composer: Composer, changed: Int, default: Int) {
    (composer as ComposerImpl).emit(LayoutNode("Image").also {
        it.modifier = modifier
        it.contentDescription = title
    })
}
