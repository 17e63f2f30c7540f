/*
 * Builds five composable lambda wrappers once, when the object initializes, mixing scoped and
 * unscoped shared bodies. lambda_1 gets the Import icon-and-label row, lambda_2 the sort icon and
 * lambda_3 the back arrow. lambda_4 and lambda_5 each get a 12 dp horizontal spacer.
 */
package com.torneno.pixelplay.presentation.components.subcomps

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLibraryActionRowKt {
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        773386710,
        false,
        SharedScopedBodies.instance0.content
    )
    /**
     * The key is distinct from every other key in both singleton objects, so no two wrappers share
     * one.
     */
    @JvmField
    val lambda_2: ComposableLambda = composableLambdaInstance(
        -215224011,
        false,
        SharedUnscopedBodies.instance0.content
    )
    @JvmField
    val lambda_3: ComposableLambda = composableLambdaInstance(
        1795818188,
        false,
        SharedUnscopedBodies.instance2.content
    )
    @JvmField
    val lambda_4: ComposableLambda = composableLambdaInstance(
        -1916932205,
        false,
        SharedScopedBodies.instance7.content
    )
    @JvmField
    val lambda_5: ComposableLambda = composableLambdaInstance(
        1990200636,
        false,
        SharedScopedBodies.instance8.content
    )
}
