/*
 * After a 500 ms delay, clears isTransitioning. If the coroutine is cancelled during the delay,
 * the flag stays true.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun SettingsScreenTransitionReset(isTransitioning: MutableState<Boolean>) {
    delay(500L)
    isTransitioning.value = false
}
