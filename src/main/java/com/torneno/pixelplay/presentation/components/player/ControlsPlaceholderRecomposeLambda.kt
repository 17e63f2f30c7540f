/*
 * Holds two colour values and, when invoked with a composer, passes them to
 * DurationKt.ControlsPlaceholder_RFnl5yQ with flags derived from the constant 1.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.time.DurationKt

class ControlsPlaceholderRecomposeLambda(
    changed: Int,
    val color: Long,
    val highlightColor: Long,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
        DurationKt.ControlsPlaceholder_RFnl5yQ(this.color, this.highlightColor, composer, changedFlags)
    }
}
