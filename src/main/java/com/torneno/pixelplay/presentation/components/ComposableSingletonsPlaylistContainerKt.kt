/*
 * Keeps five composable-lambda wrappers as static fields. The first read of any of them
 * initializes the whole object, which builds all five in declaration order.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$PlaylistContainerKt` {
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance11, false,
      297664232)

  @JvmField
  val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance12, false,
      -820516281)

  /**
   * From this field on, the wrapped instances come from LyricsSheetKtLambda2 rather than
   * LyricsSheetKtLambda3.
   */
  @JvmField
  val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance8, false,
      -1902265066)

  @JvmField
  val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance9, false,
      -1256956955)

  @JvmField
  val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance10, false,
      1032903832)
}
