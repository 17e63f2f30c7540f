/*
 * Wraps one CastSheetContent call as a (Composer, Int) function object that holds the sheet state
 * and its six callbacks and passes them on unchanged with the given composer.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CastSheetContentAction(
    private val state: CastSheetUiState,
    private val onDeviceSelect: (Any?) -> Unit,
    private val onDisconnect: () -> Unit,
    private val onVolumeChange: (Any?) -> Unit,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onConnect: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is ignored, so the mask is always
        // updateChangedFlags(1) whatever the caller supplies.
        val mask0 = updateChangedFlags(1)
        CastSheetContent(
            state,
            onDeviceSelect,
            onDisconnect,
            onVolumeChange,
            onRefresh,
            onRetry,
            onConnect,
            composer,
            mask0
        )
    }
}
