/*
 * Holds seventeen composable-lambda wrappers for reuse. Each val pairs one lambda instance with
 * false and its own integer constant, and no constant repeats within the object. Because the
 * object initializes all fields together, touching any one builds them all, and the fixed
 * references stay the same across every read.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$QueueBottomSheetKt` {
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance11, false,
      1701047015)

  /**
   * Lambda numbering here does not follow the field order: lambda_2 through lambda_4 wrap
   * Instance20 to Instance22, while lambda_10 through lambda_14 wrap Instance13 to Instance17.
   */
  @JvmField
  val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance20, false,
      -1320036712)

  @JvmField
  val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance21, false,
      1496415523)

  @JvmField
  val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance22, false,
      856450603)

  @JvmField
  val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance13, false,
      -745011297)

  @JvmField
  val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance14, false,
      1816912349)

  @JvmField
  val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance23, false,
      261498616)

  @JvmField
  val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance24, false,
      -605023209)

  @JvmField
  val lambda_9: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance25, false,
      173996850)

  @JvmField
  val lambda_10: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance13, false,
      -1763523462)

  @JvmField
  val lambda_11: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance14, false,
      -1643541445)

  @JvmField
  val lambda_12: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance15, false,
      -617132847)

  @JvmField
  val lambda_13: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance16, false,
      -1032180432)

  @JvmField
  val lambda_14: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance17, false,
      1128598454)

  /**
   * lambda_15 switches back to LyricsSheetKtLambda2 between LyricsSheetKtLambda3 entries, so check
   * the holder class, not just the field number, when tracing which instance a field wraps.
   */
  @JvmField
  val lambda_15: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance12, false,
      50659459)

  @JvmField
  val lambda_16: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance18, false,
      70780632)

  @JvmField
  val lambda_17: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance19, false,
      -1834194299)
}
