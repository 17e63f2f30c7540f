/*
 * Holds the arguments of a segmented toggle button and replays
 * DurationKt.ToggleSegmentButton_pRFViZw with them and a composer. The arguments are a
 * LayoutWeightElement modifier, an active flag, three colours, a corner radius, a click handler,
 * an icon resource id and a label.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.time.DurationKt

class ToggleSegmentButtonRecomposeLambda(
    val modifier: LayoutWeightElement,
    val active: Boolean,
    val activeColor: Long,
    val inactiveColor: Long,
    val contentColor: Long,
    val cornerRadius: Float,
    val onClick: () -> Unit,
    val iconRes: Int,
    val label: String,
    val changedBits: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // This class keeps the caller's changedBits and forces the lowest bit on, so 4 becomes 5
        // and 5 stays 5.
        val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(changedBits or 1)
        DurationKt.ToggleSegmentButton_pRFViZw(
             this.modifier,
             this.active,
             this.activeColor,
             this.inactiveColor,
             this.contentColor,
             this.cornerRadius,
             this.onClick,
             this.iconRes,
             this.label,
             composer,
             changedFlags
        )
    }
}
