/*
 * Passes a fixed band index, together with each incoming level, to the two-argument band handler.
 */
package com.torneno.pixelplay.presentation.screens

internal class BandLevelChange(private val onChange: (Int, Int) -> Unit, private val index: Int) : Function1<Int, Unit> {
    operator override fun invoke(p1: Int) { onChange(index, p1) }
}
