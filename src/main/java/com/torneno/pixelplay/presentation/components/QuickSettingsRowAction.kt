package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class QuickSettingsRowAction(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val firstLabel: String,
    private val firstAction: () -> Unit,
    private val thirdFlag: Boolean,
    private val secondLabel: String,
    private val secondAction: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored and the low bit of the captured flags is set, so
        // changedFlags 0 is passed on as 1.
        val mask0 = updateChangedFlags(changedFlags or 1)
        QuickSettingsRow(firstFlag, secondFlag, firstLabel, firstAction, thirdFlag, secondLabel, secondAction, composer, mask0)
    }
}
