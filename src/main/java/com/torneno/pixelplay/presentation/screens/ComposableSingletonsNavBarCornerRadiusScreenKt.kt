/*
 * Sets up six composable lambda wrappers as static fields, wrapping shared instances from
 * MashupScreenLambda1 and SetupScreenLambda1 once, when the object is first used.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsNavBarCornerRadiusScreenKt {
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

    @JvmField
    val lambda_6: ComposableLambdaImpl

    /**
     * All locals are read first and wrapped afterwards; every field is a val with no initializer,
     * so each must be assigned exactly once here or the object will not compile.
     */
    init {
        val lambda1 = MashupScreenLambda1.instance15

        val lambda2 = MashupScreenLambda1.instance16

        val lambda3 = SetupScreenLambda1.instance3

        val lambda4 = SetupScreenLambda1.instance4

        val lambda5 = SetupScreenLambda1.instance5

        val lambda6 = MashupScreenLambda1.instance17

        lambda_1 = ComposableLambdaImpl(lambda1, false, -1187955244)
        lambda_2 = ComposableLambdaImpl(lambda2, false, -1009174670)
        lambda_3 = ComposableLambdaImpl(lambda3, false, -1799626695)
        lambda_4 = ComposableLambdaImpl(lambda4, false, 1066416119)
        lambda_5 = ComposableLambdaImpl(lambda5, false, 1095859722)
        // The sixth wrapper comes from MashupScreenLambda1 again after three SetupScreenLambda1
        // instances, so the field numbers are not grouped by source class.
        lambda_6 = ComposableLambdaImpl(lambda6, false, 696709013)
    }
}
