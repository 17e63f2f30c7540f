/*
 * Provides eight reusable composable-lambda wrappers. The first two come from
 * LyricsSheetKtLambda2, and the remaining six come from consecutive
 * PlaylistBottomSheetKtPlaylistBottomSheet1 instances, Instance2 through Instance7.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$ReorderTabsSheetKt` {
  /**
   * As with every field in these objects, the reference is fixed at initialization, so repeated
   * reads hand back one identical wrapper rather than rebuilding it.
   */
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance18, false,
      -1548964144)

  @JvmField
  val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance19, false,
      1338277202)

  /**
   * Instance2 continues directly from the Instance1 held by
   * `ComposableSingletons$ReorderPresetsSheetKt`.lambda_7.
   */
  @JvmField
  val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance2, false, 228199959)

  @JvmField
  val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance3, false, -475663016)

  @JvmField
  val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance4, false, -271820692)

  @JvmField
  val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance5, false, 335246761)

  @JvmField
  val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance6, false, -2045540364)

  @JvmField
  val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance7, false, 209963445)
}
