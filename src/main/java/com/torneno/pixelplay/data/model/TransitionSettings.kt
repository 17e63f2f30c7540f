package com.torneno.pixelplay.data.model

import kotlinx.serialization.Serializable

/**
 * How one track hands over to the next. Stored as the mode, durationMs, curveIn and curveOut
 * columns of a transition rule, and as JSON for the global setting.
 */
@Serializable
data class TransitionSettings(
    val mode: TransitionMode = TransitionMode.OVERLAP,
    val durationMs: Long = 6000,
    val curveIn: Curve = Curve.S_CURVE,
    val curveOut: Curve = Curve.S_CURVE
)
