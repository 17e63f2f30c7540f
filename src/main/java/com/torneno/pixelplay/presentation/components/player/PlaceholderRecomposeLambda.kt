/*
 * Replays one of three placeholder composables with a stored corner radius and two colours.
 * Variant 0 calls MetadataPlaceholder_1wkBAMs, variant 1 calls AlbumPlaceholder_eHXD8jA, and any
 * other value calls ProgressPlaceholder_1wkBAMs. Each branch derives its flags from the constant
 * 1.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.time.DurationKt

class PlaceholderRecomposeLambda(
    val cornerRadius: Float,
    val color: Long,
    val highlightColor: Long,
    changed: Int,
    val variant: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // All three branches pass the same three stored values in the same order.
        when (variant) {
            0 -> {
                val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
                DurationKt.MetadataPlaceholder_1wkBAMs(this.cornerRadius, this.color, this.highlightColor, composer, changedFlags)
            }
            1 -> {
                val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
                DurationKt.AlbumPlaceholder_eHXD8jA(this.cornerRadius, this.color, this.highlightColor, composer, changedFlags)
            }
            else -> {
                // Any variant other than 0 or 1, including a negative one, ends up here.
                val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
                DurationKt.ProgressPlaceholder_1wkBAMs(this.cornerRadius, this.color, this.highlightColor, composer, changedFlags)
            }
        }
    }
}
