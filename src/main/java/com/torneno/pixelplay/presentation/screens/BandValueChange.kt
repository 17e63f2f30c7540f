/*
 * Pairs the stored band index with each incoming value and passes both to the handler.
 */
package com.torneno.pixelplay.presentation.screens

internal class BandValueChange(private val onChange: (Int, Int) -> Unit, private val index: Int) : Function1<Int, Unit> {
    operator override fun invoke(p1: Int) { onChange(index, p1) }
}
