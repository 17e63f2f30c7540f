/*
 * Wraps one of several PlayerViewModel actions in a single function object, chosen by classId each
 * time it is called. Ids 0 and 3 both collapse the player sheet, and ids 1 and 5 write true
 * directly into sheet-visibility state.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

internal class SettingsActionLambda(
    private val model: PlayerViewModel,
    private val classId: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Ids 0 to 6 return Unit. Any other id runs no action and returns the current value of
        // playerContentExpansionFraction.
        return when (this.classId) {
            0 -> {
                this.model.collapsePlayerSheet()
                Unit
            }
            1 -> {
                this.model._showAiPlaylistSheet.value = true
                Unit
            }
            2 -> {
                this.model.navigateBackFolder()
                Unit
            }
            3 -> {
                this.model.collapsePlayerSheet()
                Unit
            }
            4 -> {
                this.model.hideSortingSheet()
                Unit
            }
            5 -> {
                this.model._isSortingSheetVisible.value = true
                Unit
            }
            6 -> {
                this.model.clearSearchHistory()
                Unit
            }
            else -> this.model.playerContentExpansionFraction.value
        }
    }
}
