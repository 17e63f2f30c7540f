/*
 * Re-invokes RangeTabsHeader_hGBTI10 with the ranges, the selected range, the selection callback,
 * a padding value and a modifier, all captured when the lambda is built.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.torneno.pixelplay.data.stats.StatsTimeRange
import kotlin.ranges.RangesKt

// Restarts the range tabs header.
class RangeTabsHeaderRecomposeLambda(
    val ranges: List<StatsTimeRange>,
    val selectedRange: StatsTimeRange,
    val onRangeSelected: (StatsTimeRange) -> Unit,
    val padding: Float,
    val modifier: Modifier.Companion,
    changed: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The flags are a fixed constant, and the changed argument of invoke is not read.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(3073)
        RangesKt.RangeTabsHeader_hGBTI10(ranges, selectedRange, onRangeSelected, padding, modifier, composer, updateChangedFlags)
    }
}
