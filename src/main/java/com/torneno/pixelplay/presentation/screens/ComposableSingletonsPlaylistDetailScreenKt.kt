/*
 * Prepares eleven composable lambda wrappers for reuse, each built once from a shared instance in
 * MashupScreenLambda1 or SetupScreenLambda1 and published as a static field. Unlike the Library,
 * Mashup and NavBar objects, the init block reads and wraps each instance in one step. As a
 * result, every field is set right after its source is read.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsPlaylistDetailScreenKt {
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

    @JvmField
    val lambda_10: ComposableLambdaImpl

    @JvmField
    val lambda_11: ComposableLambdaImpl

    /**
     * Source instance numbers do not follow the field order: lambda_2 and lambda_3 take instance21
     * and instance22, while instance19 and instance20 go to lambda_10 and lambda_11.
     */
    init {
        val lambda1 = MashupScreenLambda1.instance18
        lambda_1 = ComposableLambdaImpl(lambda1, false, -1653567894)
        val lambda2 = MashupScreenLambda1.instance21
        lambda_2 = ComposableLambdaImpl(lambda2, false, 490281151)
        val lambda3 = MashupScreenLambda1.instance22
        lambda_3 = ComposableLambdaImpl(lambda3, false, 457502124)
        // Fields 4 to 6, 8 and 9 come from SetupScreenLambda1; all the others come from
        // MashupScreenLambda1.
        val lambda4 = SetupScreenLambda1.instance6
        lambda_4 = ComposableLambdaImpl(lambda4, false, -152373280)
        val lambda5 = SetupScreenLambda1.instance7
        lambda_5 = ComposableLambdaImpl(lambda5, false, -534976962)
        val lambda6 = SetupScreenLambda1.instance8
        lambda_6 = ComposableLambdaImpl(lambda6, false, 1915896677)
        val lambda7 = MashupScreenLambda1.instance23
        lambda_7 = ComposableLambdaImpl(lambda7, false, -427078228)
        val lambda8 = SetupScreenLambda1.instance9
        lambda_8 = ComposableLambdaImpl(lambda8, false, 1874098158)
        val lambda9 = SetupScreenLambda1.instance10
        lambda_9 = ComposableLambdaImpl(lambda9, false, 904207660)
        val lambda10 = MashupScreenLambda1.instance19
        lambda_10 = ComposableLambdaImpl(lambda10, false, -76800569)
        val lambda11 = MashupScreenLambda1.instance20
        lambda_11 = ComposableLambdaImpl(lambda11, false, -561745818)
    }
}
