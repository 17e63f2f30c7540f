/*
 * Replays one of three composables with the same two captured callbacks, so the composition
 * runtime can redraw that scope.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

class PillDialogOrWifiOffRecomposeLambda(
    val onRetry: Function0<*>,
    val onRequestPermission: Function0<*>,
    changed: Int,
    val classId: Int
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(composer: ComposerImpl, flags: Int) {
        // classId 0 and 1 pick the first two calls, and any other value draws WifiOffIllustration.
        // Each call passes the callbacks in the same order, with its own fixed value for
        // updateChangedFlags.
        when (classId) {
            0 -> LibraryNavigationPillSetupShow(onRetry, onRequestPermission, composer, updateChangedFlags(224311))
            1 -> AllFilesAccessDialog(onRetry, onRequestPermission, composer, updateChangedFlags(7))
            else -> WifiOffIllustration(onRetry, onRequestPermission, composer, updateChangedFlags(1))
        }
    }
}
