package com.torneno.pixelplay.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Anima la apertura/cierre de la hoja de cola; solo se expande si la interacción con la hoja está permitida.
 */
suspend fun animateQueueSheet(
    targetExpanded: Boolean,
    allowQueueSheetInteraction: State<Boolean>,
    queueSheetOffset: Animatable<Float, AnimationVector1D>,
    queueHiddenOffsetPx: State<Float>,
    showQueueSheet: MutableState<Boolean>,
) {
    // Collapsing is always allowed, but expanding also requires allowQueueSheetInteraction; while
    // interaction is disallowed, a request to expand closes the sheet instead of being ignored.
    animateQueueSheetInternal(
        queueSheetOffset = queueSheetOffset,
        queueHiddenOffsetPx = queueHiddenOffsetPx,
        showQueueSheet = showQueueSheet,
        targetExpanded = targetExpanded && allowQueueSheetInteraction.value
    )
}

/**
 * Slides the queue sheet to its open place (offset 0) or down by its height, out of sight. The
 * sheet shows from the start of an opening and goes once a closing has ended; an animation
 * interrupted by a drag or another request changes neither.
 */
internal suspend fun animateQueueSheetInternal(
    queueSheetOffset: Animatable<Float, AnimationVector1D>,
    queueHiddenOffsetPx: State<Float>,
    showQueueSheet: MutableState<Boolean>,
    targetExpanded: Boolean,
) {
    if (targetExpanded) showQueueSheet.value = true
    queueSheetOffset.animateTo(if (targetExpanded) 0f else queueHiddenOffsetPx.value, spring(stiffness = 400f))
    if (!targetExpanded) showQueueSheet.value = false
}
