package com.torneno.pixelplay.data.model

/**
 * The shape of a volume fade.
 */
enum class Curve {
    LINEAR,
    S_CURVE,
    EXP,
    LOG
}
