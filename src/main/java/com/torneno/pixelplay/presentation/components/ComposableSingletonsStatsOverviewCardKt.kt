/*
 * Holds a single shared composable-lambda wrapper over LyricsSheetKtLambda2.Instance26, built once
 * on first access.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$StatsOverviewCardKt` {
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance26, false,
      -514908872)
}
