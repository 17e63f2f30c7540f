/*
 * Eight shared wrappers built once at object initialization, each a ComposableLambdaImpl around a
 * holder lambda with false and a fixed integer. The field names run lambda_1 to lambda_5 and then
 * lambda_9 to lambda_11, and as @JvmField statics these exact names are what callers bind to.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$EqualizerScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE24, false, -457112094)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE26, false, 1118389520)

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE27, false, 357798998)

    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE28, false, 665292355)

    @JvmField
    val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE29, false, 335915519)

    /**
     * lambda_9 and lambda_11 wrap HomeScreen-holder instances 19 and 18, in descending order.
     */
    @JvmField
    val lambda_9: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE19, false, 969149345)

    /**
     * lambda_10 takes AboutScreen-holder INSTANCE25, which falls between lambda_1's INSTANCE24 and
     * lambda_2's INSTANCE26.
     */
    @JvmField
    val lambda_10: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE25, false, -951705262)

    @JvmField
    val lambda_11: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE18, false, 911854249)
}
