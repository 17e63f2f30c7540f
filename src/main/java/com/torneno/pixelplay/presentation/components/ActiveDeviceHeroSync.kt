/*
 * Copies the device's volume, converted to Float, into the slider state so the slider shows the
 * current volume.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

internal fun syncSliderValue(device: ActiveDeviceUi, sliderValue: ParcelableSnapshotMutableFloatState) {
    sliderValue.value = device.volume.toFloat()
}
