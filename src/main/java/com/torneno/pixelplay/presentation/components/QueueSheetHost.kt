package com.torneno.pixelplay.presentation.components

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.math.abs
import kotlinx.coroutines.launch

/** A let-go faster than this, in pixels a second, carries the sheet the way it was flung. */
private const val QUEUE_FLING_VELOCITY = 1000f

/**
 * The queue sheet over the full player: it slides up when shown and away when the player
 * collapses, follows a finger that drags it and, let go, slides open or away; [content] gets the
 * action that slides it away and the one that runs [saveQueue] with the sheet's offsets.
 */
fun QueueSheetHost(
    showQueueSheet: MutableState<Boolean>,
    allowQueueSheetInteraction: State<Boolean>,
    view: View,
    saveQueue: suspend (queueSheetOffset: Animatable<Float, AnimationVector1D>, queueHiddenOffsetPx: State<Float>) -> Unit,
    content: (onDismiss: () -> Unit, onSaveQueue: () -> Unit) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The sheet's height, the offset at which it is out of sight.
    val queueHiddenOffsetPx = remember { mutableFloatStateOf(view.resources.displayMetrics.heightPixels.toFloat()) }
    val queueSheetOffset = remember { Animatable(queueHiddenOffsetPx.value) }
    if (!showQueueSheet.value) return
    // Shown, the sheet slides open; once interaction is no longer allowed, the same request closes it.
    LaunchedEffect(allowQueueSheetInteraction.value) {
        animateQueueSheet(true, allowQueueSheetInteraction, queueSheetOffset, queueHiddenOffsetPx, showQueueSheet)
    }
    val dragState = rememberDraggableState { delta ->
        scope.launch { dragQueueBy((queueSheetOffset.value + delta).coerceIn(0f, queueHiddenOffsetPx.value), queueSheetOffset) }
    }
    Box(
        Modifier
            .onGloballyPositioned(FloatStateUpdater(0, queueHiddenOffsetPx))
            .graphicsLayer { translationY = queueSheetOffset.value }
            .draggable(
                dragState, Orientation.Vertical,
                onDragStarted = { beginQueueDrag(queueSheetOffset) },
                onDragStopped = { velocity ->
                    val expand = if (abs(velocity) > QUEUE_FLING_VELOCITY) velocity < 0 else queueSheetOffset.value < queueHiddenOffsetPx.value / 2
                    animateQueueSheet(expand, allowQueueSheetInteraction, queueSheetOffset, queueHiddenOffsetPx, showQueueSheet)
                },
            ),
    ) {
        content(
            { scope.launch { animateQueueSheet(false, allowQueueSheetInteraction, queueSheetOffset, queueHiddenOffsetPx, showQueueSheet) } },
            { scope.launch { saveQueue(queueSheetOffset, queueHiddenOffsetPx) } },
        )
    }
}
