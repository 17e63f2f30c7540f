/*
 * Writes a callback argument into a float state. Cases 0 and 1 read a layout's measured height,
 * and any other classId stores the argument itself as a Float.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class FloatStateUpdater(
    private val classId: Int,
    private val state: ParcelableSnapshotMutableFloatState
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (classId) {
            0 -> {
                // Stores the measured height only when it changed
                val height = (it as LayoutCoordinates).size.height.toFloat()
                if (height != state.value) {
                    state.value = height
                }
            }
            // Unlike case 0, this case writes the height even when it equals the current value.
            1 -> {
                val height = (it as LayoutCoordinates).size.height.toFloat()
                state.value = height
            }
            else -> state.value = it as Float
        }
    }
}
