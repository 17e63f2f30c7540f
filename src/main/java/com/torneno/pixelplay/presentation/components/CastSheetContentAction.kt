package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CastSheetContentAction(
    private val state: CastSheetUiState,
    private val firstItemAction: (Any?) -> Unit,
    private val firstAction: () -> Unit,
    private val secondItemAction: (Any?) -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: () -> Unit,
    private val fourthAction: () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is never used; CastSheetContent always gets updateChangedFlags(1),
     * whatever the caller passes in.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val mask0 = updateChangedFlags(1)
        CastSheetContent(
            state,
            firstItemAction,
            firstAction,
            secondItemAction,
            secondAction,
            thirdAction,
            fourthAction,
            composer,
            mask0
        )
    }
}
