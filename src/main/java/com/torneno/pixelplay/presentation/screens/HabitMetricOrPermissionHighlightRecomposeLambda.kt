/*
 * Re-invokes one of two composables with the same icon and two strings: variant 0 calls
 * HabitMetric and any other value calls PermissionHighlight, each with its own fixed flags
 * constant.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.vector.ImageVector
import coil.size.Dimension
import kotlin.ranges.RangesKt

// Restarts either a habit metric or a permission highlight.
class HabitMetricOrPermissionHighlightRecomposeLambda(
    val icon: ImageVector,
    val primaryText: String,
    val secondaryText: String,
    changed: Int,
    val variant: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                RangesKt.HabitMetric(icon, primaryText, secondaryText, composer, updateChangedFlags)
            }
            else -> {
                // This branch calls through Dimension rather than RangesKt, so
                // PermissionHighlight's signature is owned by a different class from
                // HabitMetric's.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(433)
                Dimension.PermissionHighlight(icon, primaryText, secondaryText, composer, updateChangedFlags)
            }
        }
    }
}
