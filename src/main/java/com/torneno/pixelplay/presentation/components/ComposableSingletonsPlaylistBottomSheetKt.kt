/*
 * Holds four shared composable-lambda wrappers. Each is built once from a fixed lambda instance
 * when the object is first touched, so every use reads the same wrapper instead of making a new
 * one.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$PlaylistBottomSheetKt` {
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance7, false,
      478854079)

  @JvmField
  val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance8, false,
      -2061413373)

  @JvmField
  val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance9, false,
      1561822232)

  @JvmField
  val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance10, false,
      -1946794407)
}
