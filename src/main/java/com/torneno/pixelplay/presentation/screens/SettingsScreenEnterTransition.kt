/*
 * Sets true as the transition's target, so observers animate toward it.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.core.MutableTransitionState

internal fun SettingsScreenEnterTransition(transitionState: MutableTransitionState<Boolean>) {
    transitionState.targetState = true
}
