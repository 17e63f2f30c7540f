/*
 * Captures a song, an item list, three colour values, the view model, an expanded flag, several
 * click handlers and a modifier. On invoke it passes them in that order, together with a composer,
 * to DurationKt.SongMetadataDisplaySection_Gaqjh8w.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlin.time.DurationKt

/**
 * items is typed List<*>, so nothing here checks the element type before the list is handed on.
 */
class SongMetadataDisplaySectionRecomposeLambda(
    val song: Song,
    val items: List<*>,
    val onClick: () -> Unit,
    val color1: Long,
    val color2: Long,
    val color3: Long,
    val viewModel: PlayerViewModel,
    val onAlbumClick: () -> Unit,
    val isExpanded: Boolean,
    val onLongPress: () -> Unit,
    val onMore: () -> Unit,
    val modifier: Modifier,
    changed: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The flags are built from the constant 1, and neither the constructor's changed argument
        // nor invoke's changed argument feeds into them.
        val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
        DurationKt.SongMetadataDisplaySection_Gaqjh8w(
            this.song,
            this.items,
            this.onClick,
            this.color1,
            this.color2,
            this.color3,
            this.viewModel,
            this.onAlbumClick,
            this.isExpanded,
            this.onLongPress,
            this.onMore,
            this.modifier,
            composer,
            changedFlags
        )
    }
}
