/*
 * Wraps the view model's resetPinnedPresetsToDefault call as a no-argument function; each
 * invocation requests one reset.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.presentation.viewmodel.EqualizerViewModel

internal class ResetPinnedPresetsAction(private val model: EqualizerViewModel) : Function0<Unit> {
    operator override fun invoke() { model.resetPinnedPresetsToDefault() }
}
