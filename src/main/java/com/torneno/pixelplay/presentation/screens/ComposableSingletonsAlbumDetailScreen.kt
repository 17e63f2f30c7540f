/*
 * Two wrappers, one over an AboutScreen-holder lambda and one over a HomeScreen-holder lambda,
 * each created once when the object first initializes and shared afterward.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$AlbumDetailScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE2, false, 1489706587)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE6, false, -2127455133)
}
