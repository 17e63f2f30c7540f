/*
 * Four wrappers created once at initialization. Three wrap HomeScreen-holder instances 13 to 15,
 * while lambda_3 wraps AboutScreen-holder INSTANCE19, so edits to either holder can change what
 * these fields run.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$DailyMixScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE13, false, -1901228703)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE14, false, -705289665)

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE19, false, -254379835)

    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE15, false, -1245940532)
}
