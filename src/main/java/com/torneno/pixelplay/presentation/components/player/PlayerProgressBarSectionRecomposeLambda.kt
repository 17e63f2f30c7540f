/*
 * Captures the inputs of DurationKt.PlayerProgressBarSection_ZvBzUXY so that a composer can run it
 * again. The progress fraction, the position and the playing state are kept as provider functions
 * rather than values, so the captured object holds functions instead of snapshots taken at capture
 * time. Seeking reports back through onSeek with a Float.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.torneno.pixelplay.data.preferences.FullPlayerLoadingTweaks
import com.torneno.pixelplay.presentation.viewmodel.PlayerSheetState
import kotlin.time.DurationKt

class PlayerProgressBarSectionRecomposeLambda(
    val progressFraction: () -> Float,
    val durationMs: Long,
    val onSeek: (Float) -> Unit,
    val positionProvider: () -> Long,
    val isPlayingProvider: () -> Boolean,
    val sheetState: PlayerSheetState,
    val activeTrackColor: Long,
    val inactiveTrackColor: Long,
    val thumbColor: Long,
    val timeTextColor: Long,
    val loadingTweaks: FullPlayerLoadingTweaks,
    val modifier: Modifier.Companion,
    changed: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The flags come from the constant 1, not from the constructor's changed argument or from
        // invoke's changed argument.
        val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
        DurationKt.PlayerProgressBarSection_ZvBzUXY(
            this.progressFraction,
            this.durationMs,
            this.onSeek,
            this.positionProvider,
            this.isPlayingProvider,
            this.sheetState,
            this.activeTrackColor,
            this.inactiveTrackColor,
            this.thumbColor,
            this.timeTextColor,
            this.loadingTweaks,
            this.modifier,
            composer,
            changedFlags
        )
    }
}
