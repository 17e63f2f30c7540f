/*
 * Creates nine composable lambda wrappers once and keeps them in static fields. Sources come from
 * MashupScreenLambda1, SetupScreenLambda1 and SearchScreenLambda8, and each is wrapped with the
 * flag false and a fixed integer that differs per field.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsSearchScreenKt {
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

    @JvmField
    val lambda_7: ComposableLambdaImpl

    @JvmField
    val lambda_8: ComposableLambdaImpl

    @JvmField
    val lambda_9: ComposableLambdaImpl

    /**
     * Each source is read and wrapped in pairs, so each field is set right after its instance is
     * fetched; all nine must be set here because none has an initializer.
     */
    init {
        val lambda1 = MashupScreenLambda1.instance24
        lambda_1 = ComposableLambdaImpl(lambda1, false, 1743370829)
        val lambda2 = MashupScreenLambda1.instance25
        lambda_2 = ComposableLambdaImpl(lambda2, false, 1284735310)
        val lambda3 = MashupScreenLambda1.instance26
        lambda_3 = ComposableLambdaImpl(lambda3, false, 1436561032)
        val lambda4 = SetupScreenLambda1.instance11
        lambda_4 = ComposableLambdaImpl(lambda4, false, 1834905844)
        val lambda5 = MashupScreenLambda1.instance27
        lambda_5 = ComposableLambdaImpl(lambda5, false, 956617048)
        val lambda6 = MashupScreenLambda1.instance28
        lambda_6 = ComposableLambdaImpl(lambda6, false, 1152676541)
        val lambda7 = MashupScreenLambda1.instance29
        lambda_7 = ComposableLambdaImpl(lambda7, false, 378927817)
        // The last two fields take SearchScreenLambda8.instance and instance1, the only sources in
        // this object outside MashupScreenLambda1 and SetupScreenLambda1.
        val lambda8 = SearchScreenLambda8.instance
        lambda_8 = ComposableLambdaImpl(lambda8, false, -1841404375)
        val lambda9 = SearchScreenLambda8.instance1
        lambda_9 = ComposableLambdaImpl(lambda9, false, 493495007)
    }
}
