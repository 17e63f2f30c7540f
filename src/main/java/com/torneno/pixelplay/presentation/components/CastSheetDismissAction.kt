/*
 * Bundles everything dismissSheet needs into a function object with no arguments, so a single
 * trigger can dismiss the cast sheet. It holds the sheet height, the drag offset, the dismissing
 * and dragging flags, the animatable, the coroutine scope and the onDismiss callback, and passes
 * them all through on each invoke.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlinx.coroutines.CoroutineScope

class CastSheetDismissAction(
    private val sheetHeight: ParcelableSnapshotMutableFloatState,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val isDismissing: MutableState<Any?>,
    private val dragOffset: ParcelableSnapshotMutableFloatState,
    private val onDismiss: () -> Unit,
    private val isDragging: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        // Dismisses the sheet starting with zero velocity
        dismissSheet(
            0f,
            animatable,
            isDismissing,
            isDragging,
            sheetHeight,
            dragOffset,
            onDismiss,
            scope
        )
    }
}
