/*
 * Stores the arguments of one CollapsibleCastTopBar call so the call can be replayed later as a
 * (Composer, Int) function. The arguments are a modifier, two floats, four flags, two labels with
 * their actions, and a changed-flags value.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class CollapsibleCastTopBarAction(
    private val modifier: Modifier,
    private val firstValue: Float,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val firstLabel: String,
    private val firstAction: () -> Unit,
    private val fourthFlag: Boolean,
    private val secondLabel: String,
    private val secondAction: () -> Unit,
    private val secondValue: Float,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is ignored. The mask is built from the stored
        // flags with the lowest bit set, then passed through updateChangedFlags.
        val mask0 = updateChangedFlags(changedFlags or 1)
        CollapsibleCastTopBar(
            modifier,
            firstValue,
            firstFlag,
            secondFlag,
            thirdFlag,
            firstLabel,
            firstAction,
            fourthFlag,
            secondLabel,
            secondAction,
            secondValue,
            composer,
            mask0
        )
    }
}
