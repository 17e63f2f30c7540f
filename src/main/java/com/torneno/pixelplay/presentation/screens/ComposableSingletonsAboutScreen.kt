/*
 * Holds seven ComposableLambdaImpl wrappers. Each one is built a single time when the object first
 * initializes, around a shared lambda instance, and is exposed as a static field so callers reuse
 * the same object instead of constructing a new wrapper. The lambda bodies live in the
 * ComposableSingletonsAboutScreenLambda1 and ComposableSingletonsHomeScreenLambda1 holders; this
 * object only pairs each instance with a fixed integer and the flag false.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$AboutScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE, false, -859563004)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsAboutScreenLambda1.INSTANCE1, false, -664587047)

    /**
     * From lambda_3 onward the wrapped bodies come from the HomeScreen holder (INSTANCE1 through
     * INSTANCE5), so edits to that holder change what these fields run.
     */
    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE1, false, 2011388500)

    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE2, false, 1893751731)

    @JvmField
    val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE3, false, 1658478193)

    @JvmField
    val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE4, false, 1540841424)

    @JvmField
    val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE5, false, 215490992)
}
