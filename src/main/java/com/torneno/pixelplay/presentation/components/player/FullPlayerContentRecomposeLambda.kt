/*
 * Stores the full argument list of DurationKt.FullPlayerContent, which covers the song, queue,
 * text, index, sheet state, loading tweaks, view model and many callbacks, so that a composer can
 * repeat the call unchanged. Two changed-flag words travel with it because the call ends with two
 * flag parameters. Only the first word gets its lowest bit forced on. invoke builds the flags only
 * from the stored words and never reads its own changed argument.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.preferences.FullPlayerLoadingTweaks
import com.torneno.pixelplay.presentation.viewmodel.PlayerSheetState
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlin.time.DurationKt
import kotlinx.collections.immutable.ImmutableList

/**
 * invoke passes the fields positionally, so their order must match the parameter order of
 * FullPlayerContent. The callback numbering goes from 12 straight to 14.
 */
class FullPlayerContentRecomposeLambda(
    val song: Song,
    val queue: ImmutableList<Song>,
    val title: String,
    val enabled: Boolean,
    val index: Int,
    val callback5: () -> Unit,
    val sheetState: PlayerSheetState,
    val subtitle: String,
    val loadingTweaks: FullPlayerLoadingTweaks,
    val viewModel: PlayerViewModel,
    val callback10: () -> Unit,
    val callback11: () -> Unit,
    val callback12: () -> Unit,
    val callback14: () -> Unit,
    val callback15: (Any?) -> Unit,
    val callback16: () -> Unit,
    val callback17: () -> Unit,
    val callback18: () -> Unit,
    val callback19: () -> Unit,
    val callback20: () -> Unit,
    val callback21: (Any?) -> Unit,
    val callback22: (Any?, Any?) -> Unit,
    val callback23: () -> Unit,
    val callback24: () -> Unit,
    val callback25: () -> Unit,
    val callback26: () -> Unit,
    val changedBits: Int,
    val changedBits1: Int,
    val variant: Int,
) : (ComposerImpl, Int) -> Unit {
    /**
     * Both flag words are derived from the stored bits on every call, so repeated invocations pass
     * the same flags.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // The lowest bit is ORed into the first word only. For example, changedBits 0b110
                // becomes 0b111 before conversion, while changedBits1 is converted exactly as
                // stored.
                val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(changedBits or 1)
                val changedFlags1: Int = AnchoredGroupPath.updateChangedFlags(changedBits1)
                // The 26 stored values come first, followed by the composer and the two flag words
                // in that order.
                DurationKt.FullPlayerContent(
                    this.song,
                    this.queue,
                    this.title,
                    this.enabled,
                    this.index,
                    this.callback5,
                    this.sheetState,
                    this.subtitle,
                    this.loadingTweaks,
                    this.viewModel,
                    this.callback10,
                    this.callback11,
                    this.callback12,
                    this.callback14,
                    this.callback15,
                    this.callback16,
                    this.callback17,
                    this.callback18,
                    this.callback19,
                    this.callback20,
                    this.callback21,
                    this.callback22,
                    this.callback23,
                    this.callback24,
                    this.callback25,
                    this.callback26,
                    composer,
                    changedFlags,
                    changedFlags1
                )
            }
            else -> {
                // This branch passes the same arguments and flags as variant 0, so any variant
                // value produces an identical call.
                val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(changedBits or 1)
                val changedFlags1: Int = AnchoredGroupPath.updateChangedFlags(changedBits1)
                DurationKt.FullPlayerContent(
                    this.song,
                    this.queue,
                    this.title,
                    this.enabled,
                    this.index,
                    this.callback5,
                    this.sheetState,
                    this.subtitle,
                    this.loadingTweaks,
                    this.viewModel,
                    this.callback10,
                    this.callback11,
                    this.callback12,
                    this.callback14,
                    this.callback15,
                    this.callback16,
                    this.callback17,
                    this.callback18,
                    this.callback19,
                    this.callback20,
                    this.callback21,
                    this.callback22,
                    this.callback23,
                    this.callback24,
                    this.callback25,
                    this.callback26,
                    composer,
                    changedFlags,
                    changedFlags1
                )
            }
        }
    }
}
