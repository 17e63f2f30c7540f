package com.torneno.pixelplay.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Inicia un arrastre deteniendo la animación actual. */
suspend fun beginQueueDrag(queueSheetOffset: Animatable<Float, AnimationVector1D>) {
    // Cancels any running offset animation so drag updates are not overridden.
    queueSheetOffset.stop()
}
