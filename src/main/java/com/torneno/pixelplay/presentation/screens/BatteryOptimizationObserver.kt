/*
 * Keeps a Compose boolean state in step with whether the system exempts this app's package from
 * battery optimizations. It re-reads PowerManager each time the lifecycle owner it is registered
 * on reaches ON_RESUME.
 */
package com.torneno.pixelplay.presentation.screens

import android.content.Context
import android.os.PowerManager

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Refreshes the battery optimization state whenever the screen resumes. */
class BatteryOptimizationObserver(
    val powerManager: PowerManager,
    val context: Context,
    val isIgnoringBatteryOptimizations: MutableState<Boolean>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only ON_RESUME triggers a read, so a change made in system settings while the screen
            // was paused shows up on return. Before the first resume the state keeps whatever
            // value the caller gave it.
            isIgnoringBatteryOptimizations.value = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }
    }
}
