/*
 * Computes a collapse fraction in 0..1 from one of two sources: a LazyListState's scroll position
 * or an Animatable's value. The constructor that runs decides the source. The classId field
 * records which constructor ran, and invoke casts target back to the matching type.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

class CollapseFractionProvider : () -> Float {
    private val classId: Int
    private val range: Float
    private val target: Any

    constructor(range: Float, animatable: Animatable<Float, AnimationVector1D>) {
        this.classId = 1
        this.range = range
        this.target = animatable
    }

    constructor(state: LazyListState, range: Float) {
        this.classId = 0
        this.range = range
        this.target = state
    }

    override fun invoke(): Float =
        when (classId) {
            0 -> {
                // Scroll progress of the first item, full once it has scrolled past
                val state = target as LazyListState
                val index = state.firstVisibleItemIndex
                // Example: with range 200, the first item scrolled by 50 gives 0.25. When any
                // later item is first, the value is range / range, which is 1.
                val frac = if (index == 0) {
                    state.firstVisibleItemScrollOffset / range
                } else {
                    range / range
                }
                frac.coerceIn(0f, 1f)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = target as Animatable<Float, AnimationVector1D>
                // This branch uses the magnitude, so a value of -100 with range 200 also gives
                // 0.5. A range of zero returns 0 rather than dividing.
                if (range != 0f) {
                    (abs(animatable.value) / range).coerceIn(0f, 1f)
                } else {
                    0f
                }
            }
        }
}
