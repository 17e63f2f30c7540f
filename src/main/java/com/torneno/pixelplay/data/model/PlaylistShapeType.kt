package com.torneno.pixelplay.data.model

/** The shape a colour cover's icon sits in; the editor branches on the position of each. */
enum class PlaylistShapeType {
    Circle,
    SmoothRect,
    RotatedPill,
    Star,
}
