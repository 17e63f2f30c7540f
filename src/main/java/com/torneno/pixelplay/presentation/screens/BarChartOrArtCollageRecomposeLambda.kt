/*
 * Re-invokes one of two composables with the list and modifier captured at construction, picking
 * the target by variant: 0 calls CategoryVerticalBarChart and every other value calls
 * PlaylistArtCollage.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.ranges.RangesKt
import kotlin.text.RegexKt

// Restarts either the category bar chart or the playlist art collage.
class BarChartOrArtCollageRecomposeLambda(
    val list: List<*>,
    val modifier: Modifier,
    changed: Int,
    val variant: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // The flags passed on are a fixed constant per branch, and the changed argument
                // given to invoke is not read.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                RangesKt.CategoryVerticalBarChart(list, modifier, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                RegexKt.PlaylistArtCollage(list, modifier, composer, updateChangedFlags)
            }
        }
    }
}
