/*
 * Holds seven composable lambda wrappers. Each is built once, when the object initializes, by
 * passing a distinct integer key, a false tracking flag and a shared body to
 * composableLambdaInstance. Callers read the fields directly, and the chosen body decides what is
 * drawn. lambda_3 and lambda_5 render the same Cancel text under different keys.
 */
package com.torneno.pixelplay.presentation.components.subcomps

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFetchLyricsDialogKt {
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        -102466154,
        false,
        SharedScopedBodies.instance1.content,
    )

    @JvmField
    val lambda_2: ComposableLambda = composableLambdaInstance(
        1112102349,
        false,
        SharedScopedBodies.instance2.content,
    )

    @JvmField
    val lambda_3: ComposableLambda = composableLambdaInstance(
        -1252754717,
        false,
        SharedScopedBodies.instance3.content,
    )

    @JvmField
    val lambda_4: ComposableLambda = composableLambdaInstance(
        424928582,
        false,
        SharedScopedBodies.instance4.content,
    )

    @JvmField
    val lambda_5: ComposableLambda = composableLambdaInstance(
        1766634158,
        false,
        SharedScopedBodies.instance5.content,
    )

    /**
     * This is the only entry here backed by the receiver-less SharedUnscopedBodies; its instance1
     * draws the bold SYNCED label.
     */
    @JvmField
    val lambda_6: ComposableLambda = composableLambdaInstance(
        -896339867,
        false,
        SharedUnscopedBodies.instance1.content,
    )

    @JvmField
    val lambda_7: ComposableLambda = composableLambdaInstance(
        1564210829,
        false,
        SharedScopedBodies.instance6.content,
    )
}
