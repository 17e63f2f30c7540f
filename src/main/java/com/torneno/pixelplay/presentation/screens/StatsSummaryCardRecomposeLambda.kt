/*
 * Re-invokes one of five summary-card composables, all taking the same summary and modifier, so
 * one class can restart the song stats card, the hero section, top albums, top artists or
 * listening habits.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.torneno.pixelplay.data.stats.PlaybackStatsRepository
import kotlin.ranges.RangesKt

// Restarts one of the summary cards; variant picks which one.
class StatsSummaryCardRecomposeLambda(
    val summary: PlaybackStatsRepository.PlaybackStatsSummary,
    val modifier: Modifier,
    changed: Int,
    val variant: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Variants 0 to 3 map, in order, to SongStatsCard, StatsHeroSection, TopAlbumsCard and
        // TopArtistsCard, and every branch passes the same flags constant.
        when (variant) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                RangesKt.SongStatsCard(summary, modifier, composer, updateChangedFlags)
            }
            1 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                RangesKt.StatsHeroSection(summary, modifier, composer, updateChangedFlags)
            }
            2 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                RangesKt.TopAlbumsCard(summary, modifier, composer, updateChangedFlags)
            }
            3 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                RangesKt.TopArtistsCard(summary, modifier, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                RangesKt.ListeningHabitsCard(summary, modifier, composer, updateChangedFlags)
            }
        }
    }
}
