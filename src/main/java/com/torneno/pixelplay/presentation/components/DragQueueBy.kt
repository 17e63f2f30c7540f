package com.torneno.pixelplay.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Ajusta en tiempo real el desplazamiento de la hoja durante el arrastre.
 */
suspend fun dragQueueBy(newOffset: Float, queueSheetOffset: Animatable<Float, AnimationVector1D>) {
    // Jumps straight to the finger's offset with no animation, cancelling any running one.
    queueSheetOffset.snapTo(newOffset)
}
