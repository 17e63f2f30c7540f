/*
 * Wraps the view model's cycleViewMode call as a no-argument function, calling it once per
 * invocation.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.presentation.viewmodel.EqualizerViewModel

internal class CycleViewModeAction(private val model: EqualizerViewModel) : Function0<Unit> {
    operator override fun invoke() { model.cycleViewMode() }
}
