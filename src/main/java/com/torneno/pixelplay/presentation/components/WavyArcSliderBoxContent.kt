/*
 * Draws a circular-arc slider inside a BoxWithConstraints and turns drags on it into values.
 * invoke derives a center and radius from the box constraints, and both the gesture handlers and
 * the Canvas use them. Drags map the touch angle to a value and report it through onValueChange,
 * while the drawing follows normalizedValue, so the arc moves only when the caller passes a new
 * value. isInteracting and lastHapticValue are state held by the caller and written here.
 */
package com.torneno.pixelplay.presentation.components

import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class WavyArcSliderBoxContent(
    private val thumbSizePx: Float,
    private val waveAmplitudePx: Float,
    private val enabled: Boolean,
    private val view: View,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val startAngle: Float,
    private val sweepAngle: Float,
    private val onValueChange: (Float) -> Unit,
    private val hapticFeedback: HapticFeedback,
    private val normalizedValue: Float,
    private val trackThicknessPx: Float,
    private val inactiveTrackColor: Color,
    private val waveLengthPx: Float,
    private val activeTrackColor: Color,
    private val thumbColor: Color,
    private val thumbRadius: Float,
    private val thumbScale: State<Float>,
    private val isInteracting: MutableState<Boolean>,
    private val lastHapticValue: MutableIntState
) : @Composable (BoxWithConstraintsScope) -> Unit { // Content of the Box
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val constraints = scope.constraints
        val width = constraints.maxWidth.toFloat()
        val height = constraints.maxHeight.toFloat()

        val center = Offset(width / 2, height / 2)
        // Reserves the thumb size and the wave amplitude on each side so the thumb and the wave
        // crests stay inside the box; for example, a 300x200 box with thumbSizePx 20 and
        // waveAmplitudePx 5 gives 200 - 40 - 10 = 150, so the radius is 75.
        val diameter = min(width, height) - (thumbSizePx * 2) - (waveAmplitudePx * 2)
        val radius = diameter / 2
        // The drag block below outlives this pass, so it reads the latest callback through this.
        val currentOnValueChange = rememberUpdatedState(onValueChange)



        // The first pointerInput only manages parent interception, and the second turns drags into
        // values; both stay inactive while disabled.
        val dragModifier = Modifier
            .fillMaxSize() // Drag gestures should cover the entire Box
            .pointerInput(enabled, view) {
                if (enabled) {
                    awaitEachGesture {
                        val down = awaitFirstDown()
                        // Stops parent views from intercepting touches while a finger is down, and
                        // releases them on up or cancel. This block consumes nothing, so drag
                        // detection below still sees every event; it waits for every finger to
                        // lift, as the moves that the drag consumes would end waitForUpOrCancellation.
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        do { val event = awaitPointerEvent() } while (event.changes.any { it.pressed })
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            .pointerInput(enabled, valueRange, center, startAngle, sweepAngle) {
            // center is a key, so a resize restarts the drag detector with the new geometry
            // instead of keeping stale coordinates.
            if (enabled) {
                // Angles grow clockwise because screen y points down, matching drawArc. With
                // startAngle 135 and sweepAngle 270, a touch straight right of center gives 0,
                // then -135, wrapped to 225, which is 225/270 ≈ 0.83 of the range. A touch
                // straight below gives 90, wrapped to 315, which is clamped to 270 and so gives
                // the maximum. Any angle in the gap past the sweep maps to the end.
                detectDragGestures(
                    onDragStart = { isInteracting.value = true },
                    onDragEnd = { isInteracting.value = false },
                    onDragCancel = { isInteracting.value = false },
                    onDrag = { change, _ ->
                        change.consume()
                        val touchPoint = change.position
                        var angle = Math.toDegrees(
                            atan2(
                                touchPoint.y - center.y,
                                touchPoint.x - center.x
                            ).toDouble()
                        )
                        angle = (angle + 360) % 360 // Normalize to 0-360

                        var adjustedAngle = angle - startAngle
                        if (adjustedAngle < 0) {
                            adjustedAngle += 360
                        }

                        val clampedAngle =
                            adjustedAngle.coerceIn(0.0, sweepAngle.toDouble()).toFloat()
                        val newValue =
                            valueRange.start + (clampedAngle / sweepAngle) * (valueRange.endInclusive - valueRange.start)

                        currentOnValueChange.value(newValue.coerceIn(valueRange))

                        val currentHapticValue =
                            (newValue * 20).toInt() // 20 ticks for the whole range
                        if (currentHapticValue != lastHapticValue.intValue) {
                            // Ticks fall every 0.05 of the raw value, so only a 0..1 range gets
                            // the 20 ticks; for example, moving from 0.27 (bucket 5) to 0.31
                            // (bucket 6) fires one pulse. The last bucket lives in caller state,
                            // so it persists across drags and recompositions.
                            lastHapticValue.intValue = currentHapticValue
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        }
                    }
                )
            }
            }

        // Drawing order matters: the inactive track, then the active track, then the thumb, so the
        // thumb paints on top.
        Canvas(modifier = dragModifier) { // This Canvas is the parent for all drawing
            // This local shadows the constructor's sweepAngle and holds only the filled part; with
            // sweepAngle 270 and normalizedValue 0.5 it is 135. The full sweep is reached through
            // this@WavyArcSliderBoxContent.
            val sweepAngle = sweepAngle * normalizedValue
            val startAngle = startAngle

            // Draw a flat track for the inactive portion
            if (sweepAngle < this@WavyArcSliderBoxContent.sweepAngle) {
                // Starts where the filled part ends and covers the rest of the full sweep, inside
                // the square that bounds the circle of the computed radius.
                drawArc(
                    color = inactiveTrackColor,
                    startAngle = startAngle + sweepAngle,
                    sweepAngle = this@WavyArcSliderBoxContent.sweepAngle - sweepAngle,
                    useCenter = false,
                    topLeft = Offset(center.x - radius, center.y - radius),
                    size = Size(diameter, diameter),
                    style = Stroke(width = trackThicknessPx, cap = StrokeCap.Round)
                )
            }

            // Draw the wavy active track
            if (sweepAngle > 0) {
                val path = Path()
                // Uses two samples per degree with at least 10 in all; 135° gives 270 steps of
                // 0.5°, and 3° gives 10 steps of 0.3°.
                val steps = (sweepAngle * 2).toInt().coerceAtLeast(10) // Draw points along the arc
                val angleStep = sweepAngle / steps

                // The range is inclusive, so the last point lands exactly on the end of the filled
                // sweep.
                for (i in 0..steps) {
                    val currentAngle = startAngle + (i * angleStep)
                    val rad = Math.toRadians(currentAngle.toDouble())
                    // Measured from the start of the arc, so the wave's phase is anchored at
                    // startAngle and does not slide as the value changes.
                    val normalizedAngle = Math.toRadians((i * angleStep).toDouble())

                    // When disabled, the active track is drawn as a plain arc with no wave.
                    val waveValue = if (enabled) {
                        // Converts the angle to arc length along the base circle, so each wave
                        // period spans waveLengthPx pixels of arc whatever the radius.
                        val arcLength = normalizedAngle * radius
                        val waveFrequency = 2 * Math.PI / waveLengthPx
                        sin(waveFrequency * arcLength + 0.0f) * waveAmplitudePx
                    } else { 0.0 }

                    val currentRadius =
                        radius + waveValue

                    val x =
                        center.x + cos(rad) * currentRadius
                    val y =
                        center.y + sin(rad) * currentRadius

                    if (i == 0) {
                        path.moveTo(x.toFloat(), y.toFloat())
                    } else {
                        path.lineTo(x.toFloat(), y.toFloat())
                    }
                }
                drawPath(
                    path = path,
                    color = activeTrackColor,
                    style = Stroke(width = trackThicknessPx, cap = StrokeCap.Round)
                )
            }

            // Draw the thumb
            val thumbAngle = startAngle + sweepAngle
            // The thumb sits at the end of the filled sweep on the base radius, not the
            // wave-offset one.
            val thumbRad = Math.toRadians(thumbAngle.toDouble())
            val thumbX =
                center.x + cos(thumbRad) * radius
            val thumbY =
                center.y + sin(thumbRad) * radius


            // thumbScale is read inside the draw block, so a change to it redraws the Canvas
            // without recomposing.
            val currentThumbRadius = thumbRadius * thumbScale.value // Apply thumb scale
            drawCircle(
                color = thumbColor,
                radius = currentThumbRadius,
                center = Offset(thumbX.toFloat(), thumbY.toFloat())
            )
        }
    }
}
