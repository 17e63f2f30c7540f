/*
 * A composable-content function object that holds the arguments for one SettingsTopBar_SEgqBGM
 * call and replays them every time it is invoked. The changed value passed at invoke time is
 * ignored. Flags come from AnchoredGroupPath.updateChangedFlags applied to the stored changedBits
 * with the lowest bit set, and flagsBits passes through unchanged.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer

private class SettingsTopBarContent(
    private val maxHeight: Float,
    private val minHeight: Float,
    private val onBackClick: () -> Unit,
    private val title: String,
    private val startPadding: Float,
    private val endPadding: Float,
    private val iconTint: Int,
    private val changedBits: Int,
    private val flagsBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Example: a changedBits value of 6 becomes 7 before the update.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changedBits or 1)
        val maxHeight = this.maxHeight
        val minHeight = this.minHeight
        val onBackClick = this.onBackClick
        val title = this.title
        val startPadding = this.startPadding
        val endPadding = this.endPadding
        val iconTint = this.iconTint
        val flagsBits = this.flagsBits
        SettingsTopBar_SEgqBGM(
            maxHeight,
            minHeight,
            onBackClick,
            title,
            startPadding,
            endPadding,
            iconTint,
            composer,
            updateChangedFlags,
            flagsBits
        )
    }
}
