/*
 * Wraps one PlaceholderBox call as a function of composer and changed flags, so it can run again
 * with the same modifier, corner radius and colour.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.time.DurationKt

/**
 * Replays PlaceholderBox with its modifier, corner radius and colour, forcing bit 0 on the stored
 * mask.
 */
class PlaceholderBoxRecomposeLambda(
    val modifier: Modifier,
    val cornerRadius: Float,
    val color: Long,
    val changedBits: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // This uses the stored changedBits and ignores the changed argument, so 0 becomes 1 and 6
        // becomes 7 before updateChangedFlags.
        val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(changedBits or 1)
        DurationKt.PlaceholderBox_9IZ8Weo(
             this.modifier,
             this.cornerRadius,
             this.color,
             composer,
             changedFlags
        )
    }
}
