/*
 * Nine ComposableLambdaImpl wrappers created once when the object initializes and read afterward
 * through static fields. Eight come from the MashupScreen holder and one from the HomeScreen
 * holder, all with false as the second argument.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$ExperimentalSettingsScreenKt` {

    /**
     * lambda_1 through lambda_8 map one-to-one onto MashupScreen-holder INSTANCE1 through
     * INSTANCE8, so here, unlike in most of these objects, the field number equals the instance
     * number.
     */
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsMashupScreenLambda1.INSTANCE1, false, 810057366)

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsMashupScreenLambda1.INSTANCE2, false, 427837884)

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsMashupScreenLambda1.INSTANCE3, false, -734758491)

    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsMashupScreenLambda1.INSTANCE4, false, -1725309628)

    @JvmField
    val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsMashupScreenLambda1.INSTANCE5, false, 1579106531)

    @JvmField
    val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsMashupScreenLambda1.INSTANCE6, false, 588555394)

    @JvmField
    val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsMashupScreenLambda1.INSTANCE7, false, -401995743)

    @JvmField
    val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsMashupScreenLambda1.INSTANCE8, false, -1392546880)

    /**
     * The last field wraps HomeScreen-holder INSTANCE20, so changes to that holder instance change
     * what this field runs.
     */
    @JvmField
    val lambda_9: ComposableLambdaImpl = ComposableLambdaImpl(ComposableSingletonsHomeScreenLambda1.INSTANCE20, false, -1497351051)
}
