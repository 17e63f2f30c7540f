/*
 * Stores eight composable-lambda wrappers that are built once with the object. They are drawn from
 * LyricsSheetKtLambda2, LyricsSheetKtLambda3 and, once, PlaylistBottomSheetKtPlaylistBottomSheet1.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$ReorderPresetsSheetKt` {
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance15, false,
      -1730201224)

  @JvmField
  val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance16, false,
      -1978169418)

  @JvmField
  val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance26, false,
      1380052689)

  @JvmField
  val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance27, false,
      -891415056)

  @JvmField
  val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance28, false,
      -1909390315)

  @JvmField
  val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda3.Instance29, false,
      894712883)

  /**
   * This is the only field here backed by PlaylistBottomSheetKtPlaylistBottomSheet1, and its
   * Instance1 is not wrapped by any other field in these objects.
   */
  @JvmField
  val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance1, false, -241722006)

  /**
   * Because it is a val set during object initialization, the wrapper exists even if no caller
   * ever reads lambda_8.
   */
  @JvmField
  val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance17, false,
      1307599071)
}
