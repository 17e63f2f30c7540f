/*
 * Re-invokes CategoryMetricsLegend with the list and selected index held by the instance.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.ranges.RangesKt

// Restarts the category metrics legend.
class CategoryMetricsLegendRecomposeLambda(
    val selectedIndex: Int,
    val changed: Int,
    val list: List<*>
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The flags come from the changed value stored at construction, with its lowest bit set,
        // and not from the changed argument of invoke.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        RangesKt.CategoryMetricsLegend(list, selectedIndex, composer, updateChangedFlags)
    }
}
