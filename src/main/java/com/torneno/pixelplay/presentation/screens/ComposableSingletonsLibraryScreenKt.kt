/*
 * Holds a fixed set of composable lambda wrappers as shared, program-wide values. The init block
 * reads ready-made instances from MashupScreenLambda1 and HomeScreenLambda1. It wraps each one in
 * a ComposableLambdaImpl with the flag set to false and stores the result in a numbered field.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsLibraryScreenKt {
    @JvmField
    val lambda_1: ComposableLambdaImpl

    @JvmField
    val lambda_2: ComposableLambdaImpl

    @JvmField
    val lambda_3: ComposableLambdaImpl

    @JvmField
    val lambda_4: ComposableLambdaImpl

    @JvmField
    val lambda_6: ComposableLambdaImpl

    @JvmField
    val lambda_7: ComposableLambdaImpl

    @JvmField
    val lambda_8: ComposableLambdaImpl

    @JvmField
    val lambda_9: ComposableLambdaImpl

    @JvmField
    val lambda_10: ComposableLambdaImpl

    /**
     * Runs once, on first access to the object, before any field can be read; every val is
     * assigned here because none has an initializer.
     */
    init {
        val lambda1 = MashupScreenLambda1.instance9

        val lambda2 = MashupScreenLambda1.instance10

        val lambda3 = MashupScreenLambda1.instance11

        val lambda4 = HomeScreenLambda1.instance25

        val lambda5 = MashupScreenLambda1.instance12

        val lambda6 = HomeScreenLambda1.instance26

        val lambda7 = HomeScreenLambda1.instance27

        val lambda8 = MashupScreenLambda1.instance13

        val lambda9 = HomeScreenLambda1.instance28

        val lambda10 = HomeScreenLambda1.instance24

        lambda_1 = ComposableLambdaImpl(lambda1, false, 193122331)
        lambda_2 = ComposableLambdaImpl(lambda2, false, -1570409641)
        lambda_3 = ComposableLambdaImpl(lambda3, false, 675685533)
        lambda_4 = ComposableLambdaImpl(lambda4, false, 1746055706)
        // Created but not kept in any field
        ComposableLambdaImpl(lambda5, false, 1079544458)
        // Field numbering skips lambda_5, so from here on each field pairs with the local of the
        // same number.
        lambda_6 = ComposableLambdaImpl(lambda6, false, -237979111)
        lambda_7 = ComposableLambdaImpl(lambda7, false, 111219247)
        lambda_8 = ComposableLambdaImpl(lambda8, false, -188029126)
        lambda_9 = ComposableLambdaImpl(lambda9, false, -1515313657)
        lambda_10 = ComposableLambdaImpl(lambda10, false, -355645664)
    }
}
