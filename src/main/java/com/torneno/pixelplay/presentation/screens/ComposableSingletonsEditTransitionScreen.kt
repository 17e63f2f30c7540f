/*
 * Six ComposableLambdaImpl wrappers, each created once and shared through a static field, pairing
 * a lambda instance with a fixed integer and false. AboutScreen-holder instances 20 to 23 fill
 * lambda_1, lambda_2, lambda_3 and lambda_5.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$EditTransitionScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE20, false, 75229619)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE21, false, -1943571712)

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE22, false, -1802336309)

    /**
     * lambda_4 and lambda_6 wrap HomeScreen-holder instances 16 and 17 instead, interleaved with
     * the AboutScreen ones.
     */
    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE16, false, -1725382988)

    @JvmField
    val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE23, false, 1774662404)

    @JvmField
    val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE17, false, 1016036940)
}
