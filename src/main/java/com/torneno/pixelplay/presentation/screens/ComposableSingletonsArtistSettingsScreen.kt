/*
 * Seven ComposableLambdaImpl wrappers, each constructed a single time when this object is first
 * touched and then read directly through @JvmField static fields with no getter call. The first
 * five wrap consecutive AboutScreen-holder instances, INSTANCE4 through INSTANCE8.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$ArtistSettingsScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE4, false, -776346699)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE5, false, -401439855)

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE6, false, -1176535406)

    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE7, false, -912373996)

    @JvmField
    val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE8, false, -1304504629)

    /**
     * The last two fields switch to the HomeScreen holder (INSTANCE9 and INSTANCE10); an instance
     * name is only meaningful with its holder, so the same number in different holders names
     * different lambdas.
     */
    @JvmField
    val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE9, false, 1497153641)

    @JvmField
    val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE10, false, 1361126344)
}
