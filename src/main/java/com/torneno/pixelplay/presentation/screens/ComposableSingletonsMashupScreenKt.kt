/*
 * Builds five composable lambda wrappers once and keeps them in static fields. Each comes from a
 * shared instance in MashupScreenLambda1, HomeScreenLambda1 or SetupScreenLambda1 and is wrapped
 * with the flag false and its own fixed integer.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsMashupScreenKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl

    @JvmField
    val lambda_2: ComposableLambdaImpl

    @JvmField
    val lambda_3: ComposableLambdaImpl

    @JvmField
    val lambda_4: ComposableLambdaImpl

    @JvmField
    val lambda_5: ComposableLambdaImpl

    init {
        val lambda1 = MashupScreenLambda1.instance

        val lambda2 = MashupScreenLambda1.instance14

        val lambda3 = HomeScreenLambda1.instance29

        val lambda4 = SetupScreenLambda1.instance1

        val lambda5 = SetupScreenLambda1.instance2

        // Each field pairs with the local of the same number, so changing a local's source
        // instance changes what that field runs.
        lambda_1 = ComposableLambdaImpl(lambda1, false, -309918352)
        lambda_2 = ComposableLambdaImpl(lambda2, false, -1428598612)
        lambda_3 = ComposableLambdaImpl(lambda3, false, 1879316895)
        lambda_4 = ComposableLambdaImpl(lambda4, false, 607440404)
        lambda_5 = ComposableLambdaImpl(lambda5, false, -1709440117)
    }
}
