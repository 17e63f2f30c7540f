/*
 * Captures the arguments of one QuickSettingsRow call as a (Composer, Int) function object: the
 * visibility flag plus the Wi-Fi and Bluetooth states, subtitles and click handlers. invoke
 * replays the call, ignores its own changed argument and sets the lowest bit of the stored flags.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class QuickSettingsRowAction(
    private val visible: Boolean,
    private val isWifiEnabled: Boolean,
    private val wifiSubtitle: String,
    private val onWifiClick: () -> Unit,
    private val isBluetoothEnabled: Boolean,
    private val bluetoothSubtitle: String,
    private val onBluetoothClick: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val mask0 = updateChangedFlags(changedFlags or 1)
        QuickSettingsRow(visible, isWifiEnabled, wifiSubtitle, onWifiClick, isBluetoothEnabled, bluetoothSubtitle, onBluetoothClick, composer, mask0)
    }
}
