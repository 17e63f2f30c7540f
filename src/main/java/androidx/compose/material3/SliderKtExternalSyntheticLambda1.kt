/*
 * Runs one of four slider-state actions picked by classId. Mode 0 takes a requested Float, clamps
 * it to valueRange, snaps it to the step grid, applies it and returns a Boolean telling whether
 * the value changed. Mode 1 applies a Float as it is, mode 2 stores the thumb size from an
 * IntSize, and any other mode ends a drag. Applying a value goes through onValueChange when it is
 * set; otherwise state.value is written directly.
 */
package androidx.compose.material3

import androidx.activity.result.contract.`ActivityResultContracts$GetContent`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

class `SliderKt$$ExternalSyntheticLambda1`(
    @JvmField val sliderState: SliderState,
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (classId) {
            0 -> {
                val floatValue = o as Float
                val state = sliderState
                val closedFloatRange = state.valueRange
                // Clamping comes first, so the snapping loop only compares values that lie inside
                // the range.
                var coerceIn = floatValue.coerceIn(closedFloatRange._start, closedFloatRange._endInclusive)
                var z = true
                val steps = state.steps
                if (steps > 0) {
                    // Snap the value to the closest tick of the step grid
                    val tickCount = steps + 1
                    if (tickCount >= 0) {
                        var closestDistance = Float.MAX_VALUE
                        var closest = coerceIn
                        var tick = 0
                        while (true) {
                            // With steps 3, tickCount is 4 and the loop tries fractions 0, 0.25,
                            // 0.5, 0.75 and 1.0, keeping the tick nearest to the clamped value.
                            val fraction = tick.toFloat() / tickCount
                            val tickValue = `ActivityResultContracts$GetContent`.lerp(
                                closedFloatRange._start,
                                closedFloatRange._endInclusive,
                                fraction
                            )
                            val distance = tickValue - coerceIn
                            // Because the test is <=, an exact tie goes to the later, higher tick.
                            if (abs(distance) <= closestDistance) {
                                closestDistance = abs(distance)
                                closest = tickValue
                            }
                            // The loop runs from tick 0 through tickCount inclusive, so it checks
                            // tickCount + 1 candidates.
                            if (tick == tickCount) {
                                coerceIn = closest
                                break
                            }
                            tick++
                        }
                    }
                }
                val mutableFloatState = state.`valueState$delegate`
                // A value equal to the current one returns false and fires neither callback.
                if (coerceIn == mutableFloatState.floatValue) {
                    z = false
                } else {
                    if (coerceIn != mutableFloatState.floatValue) {
                        val function1 = state.onValueChange
                        if (function1 != null) {
                            function1.invoke(coerceIn)
                        } else {
                            state.value = coerceIn
                        }
                    }
                    // onValueChangeFinished runs right after the value is applied, once for each
                    // accepted change.
                    val function0 = state.onValueChangeFinished
                    if (function0 != null) {
                        function0.invoke()
                    }
                }
                z
            }
            1 -> {
                val value = o as Float
                val onValueChange = sliderState.onValueChange
                if (onValueChange != null) {
                    onValueChange.invoke(value)
                } else {
                    // Unlike mode 0, this path neither clamps nor snaps the value.
                    sliderState.value = value
                }
                Unit
            }
            2 -> {
                val size = o as IntSize
                // IntSize packs the width in the high 32 bits and the height in the low 32 bits,
                // so a packed value of 0x0000003000000018 gives width 48 and height 24.
                sliderState.`thumbWidth$delegate`.intValue = (size.packedValue shr 32).toInt()
                sliderState.`thumbHeight$delegate`.intValue = (0xffffffffL and size.packedValue).toInt()
                Unit
            }
            else -> {
                o as Offset
                // A zero delta is dispatched before gestureEndAction runs.
                sliderState.dispatchRawDelta(0.0f)
                sliderState.gestureEndAction.invoke()
                Unit
            }
        }
    }
}
