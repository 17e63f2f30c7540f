/*
 * A single ComposableLambdaImpl wrapper around HomeScreen-holder INSTANCE21, created once on first
 * access and shared afterward.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$GenreDetailScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE21, false, -1360032758)
}
