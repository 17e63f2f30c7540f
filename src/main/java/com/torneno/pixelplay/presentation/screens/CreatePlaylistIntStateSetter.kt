/*
 * Wraps a MutableIntState as an (Int) -> Unit setter that writes each given value straight into
 * that state.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableIntState

internal class CreatePlaylistIntStateSetter(
    private val state: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.intValue = value
    }
}
