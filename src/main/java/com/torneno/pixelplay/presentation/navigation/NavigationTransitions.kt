package com.torneno.pixelplay.presentation.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import com.torneno.pixelplay.presentation.screens.TransitionSpecAction

/** A screen opened on top comes in from a sixth of the width to the right, fading in. */
@Suppress("UNCHECKED_CAST")
fun enterTransition(): EnterTransition =
    slideInHorizontally(TransitionSpecAction(10) as (Int) -> Int) + fadeIn()

/** A screen taken off the top leaves a sixth of the width to the right, fading out. */
@Suppress("UNCHECKED_CAST")
fun popExitTransition(): ExitTransition =
    slideOutHorizontally(TransitionSpecAction(11) as (Int) -> Int) + fadeOut()
