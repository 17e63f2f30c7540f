/*
 * Three shared ComposableLambdaImpl wrappers built once at object initialization. The first and
 * last wrap HomeScreen-holder instances 7 and 8, the middle one wraps AboutScreen-holder
 * INSTANCE3, and every one passes false as the second argument.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$ArtistDetailScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE7, false, -1354445277)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE3, false, -1413893065)

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE8, false, 450763055)
}
