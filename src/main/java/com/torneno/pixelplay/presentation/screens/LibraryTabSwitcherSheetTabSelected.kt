/*
 * A click handler object that passes its fixed index to `onTabSelected` when invoked.
 */
package com.torneno.pixelplay.presentation.screens

class LibraryTabSwitcherSheetTabSelected(
    private val index: Int,
    private val onTabSelected: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() = onTabSelected(index)
}
