/*
 * Rounds each float slider value to the nearest Int, then passes it to the band handler along with
 * this band's index.
 */
package com.torneno.pixelplay.presentation.screens

import kotlin.math.roundToInt

internal class BandRoundingChange(private val onChange: (Int, Int) -> Unit, private val index: Int) : Function1<Float, Unit> {
    operator override fun invoke(p1: Float) { onChange(index, p1.roundToInt()) }
}
