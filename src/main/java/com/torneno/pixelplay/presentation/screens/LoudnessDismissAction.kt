/*
 * Wraps the view model's setLoudnessDismissed call as a no-argument function object.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.presentation.viewmodel.EqualizerViewModel

internal class LoudnessDismissAction(private val model: EqualizerViewModel) : Function0<Unit> {
    operator override fun invoke() { model.setLoudnessDismissed() }
}
