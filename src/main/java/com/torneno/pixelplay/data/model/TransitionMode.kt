package com.torneno.pixelplay.data.model

/**
 * The kind of handover between two tracks.
 */
enum class TransitionMode {
    NONE,
    SMOOTH,
    OVERLAP,
    FADE_IN_OUT
}
