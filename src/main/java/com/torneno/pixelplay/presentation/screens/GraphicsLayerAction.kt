/*
 * Applies one graphics-layer or deck-state update, chosen by id and driven by the one float the
 * instance carries. Ids 0 to 18 cast the argument to a ReusableGraphicsLayerScope, set its scale,
 * alpha, rotation, pivot or offset, and return Unit. Ids 19 and above cast it to DeckState and
 * return a changed copy. Any callable from value to value can take this object, so the caller must
 * pass the type that matches the id, or the cast throws.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.util.lerp
import com.torneno.pixelplay.presentation.viewmodel.DeckState

/**
 * id picks the branch that invoke runs. value is either a 0..1 progress or a number applied as it
 * is, depending on the branch.
 */
class GraphicsLayerAction(
    val id: Int,
    val value: Float
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.scaleX = value
                scope.scaleY = value
                return Unit
            }
            1 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.scaleX = value
                scope.scaleY = value
                // The pivot sits on the left edge at mid height, so the layer grows and shrinks
                // from its left side instead of its centre.
                scope.transformOrigin = TransformOrigin(0.0f, 0.5f)
                return Unit
            }
            2 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.alpha = value
                return Unit
            }
            3 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.alpha = value
                return Unit
            }
            4 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.scaleX = value
                scope.scaleY = value
                return Unit
            }
            5 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.scaleX = value
                scope.scaleY = value
                // One value drives both size and opacity, so 0.5 gives a half-size,
                // half-transparent layer.
                scope.alpha = value
                return Unit
            }
            6 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.alpha = value
                return Unit
            }
            7 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                // Rotation sweeps linearly from -25 to 15 degrees as value goes from 0 to 1, so
                // 0.5 gives -5 degrees.
                scope.rotationZ = lerp(-25.0f, 15.0f, value)
                // Scale is the complement of progress, so 0.25 leaves the layer at 0.75 size and 1
                // shrinks it to nothing.
                val scale = 1.0f - value
                scope.scaleX = scale
                scope.scaleY = scale
                return Unit
            }
            8 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.scaleX = value
                scope.scaleY = value
                return Unit
            }
            9 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.scaleX = value
                scope.scaleY = value
                scope.alpha = value
                return Unit
            }
            10 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                // Same rotate-and-shrink pattern with a sweep from -15 to 30 degrees, so 0.5 gives
                // 7.5 degrees at half size.
                scope.rotationZ = lerp(-15.0f, 30.0f, value)
                val scale = 1.0f - value
                scope.scaleX = scale
                scope.scaleY = scale
                return Unit
            }
            11 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.rotationZ = lerp(5.0f, 45.0f, value)
                val scale = 1.0f - value
                scope.scaleX = scale
                scope.scaleY = scale
                return Unit
            }
            12 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                // Here the sweep runs backwards, from 20 down to -10 degrees, so the layer turns
                // the other way while it shrinks.
                scope.rotationZ = lerp(20.0f, -10.0f, value)
                val scale = 1.0f - value
                scope.scaleX = scale
                scope.scaleY = scale
                return Unit
            }
            13 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.rotationZ = lerp(-5.0f, 35.0f, value)
                val scale = 1.0f - value
                scope.scaleX = scale
                scope.scaleY = scale
                return Unit
            }
            14 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.rotationZ = lerp(-10.0f, 20.0f, value)
                val scale = 1.0f - value
                scope.scaleX = scale
                scope.scaleY = scale
                return Unit
            }
            15 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.rotationZ = lerp(15.0f, -30.0f, value)
                val scale = 1.0f - value
                scope.scaleX = scale
                scope.scaleY = scale
                return Unit
            }
            16 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                // value is used directly as degrees here, not as a 0..1 progress.
                scope.rotationZ = value
                return Unit
            }
            17 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                scope.rotationZ = value
                return Unit
            }
            18 -> {
                val scope = p0 as ReusableGraphicsLayerScope
                // Only the alpha uses the clamped value, so a value above 1 keeps sliding the
                // layer while it stays invisible. On a 200 px wide layer, 0.3 gives alpha 0.7 and
                // a 60 px shift right.
                scope.alpha = 1.0f - value.coerceIn(0.0f, 1.0f)
                scope.translationX = scope.size.width * value
                return Unit
            }
            19 -> {
                // From this branch on, the argument is the current deck state and the result is
                // its replacement; the passed state itself is left unchanged.
                val state = p0 as DeckState
                // Only the fifth property changes; the rest keep their current values.
                return state.copy(
                    state.component1(),
                    state.component2(),
                    state.component3(),
                    state.component4(),
                    value,
                    state.component6()
                )
            }
            else -> {
                // Every id not matched above lands here, so an id outside 0..19 updates the fourth
                // property instead of failing. For example, -0.2 is stored as 0.
                val state = p0 as DeckState
                // Only the fourth property changes, clamped to 0..1.
                return state.copy(
                    state.component1(),
                    state.component2(),
                    state.component3(),
                    value.coerceIn(0.0f, 1.0f),
                    state.component5(),
                    state.component6()
                )
            }
        }
    }
}
