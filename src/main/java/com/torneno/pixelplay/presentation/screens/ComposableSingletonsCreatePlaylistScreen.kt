/*
 * Thirteen shared ComposableLambdaImpl wrappers, each pairing a lambda instance from a holder
 * object with a fixed integer and the flag false. All are built once during object initialization
 * in declaration order, so the first read of any field creates all thirteen.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$CreatePlaylistScreenKt` {

    /**
     * This is the only field here that takes its body from the SetupScreen holder (its INSTANCE1)
     * rather than the About or Home holders.
     */
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsSetupScreenLambda3.INSTANCE1, false, -1340784908)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE11, false, 1760304314)

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE12, false, 350583672)

    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE13, false, 105095550)

    @JvmField
    val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE14, false, -1006785938)

    @JvmField
    val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE15, false, 530102032)

    @JvmField
    val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE16, false, 2004418448)

    @JvmField
    val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE17, false, 1850645393)

    @JvmField
    val lambda_9: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE18, false, -1394077717)

    /**
     * Field order and instance order diverge here: lambda_10 and lambda_11 take INSTANCE9 and
     * INSTANCE10, which are lower than the INSTANCE11 to INSTANCE18 used by lambda_2 through
     * lambda_9, so a field's number does not tell which body it wraps.
     */
    @JvmField
    val lambda_10: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE9, false, 1816407984)

    @JvmField
    val lambda_11: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE10, false, -529425265)

    /**
     * The final two fields wrap HomeScreen-holder instances 11 and 12.
     */
    @JvmField
    val lambda_12: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE11, false, -391467087)

    @JvmField
    val lambda_13: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE12, false, 658402128)
}
