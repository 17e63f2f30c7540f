/*
 * Holds four composable-lambda wrappers over PlaylistBottomSheetKtPlaylistBottomSheet1 Instance24
 * to Instance27, in order, so field lambda_n wraps Instance23 plus n. All four are built at once
 * when the object is first used.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$SongPickerBottomSheetKt` {
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance24, false, 1234577492)

  @JvmField
  val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance25, false, 81036432)

  @JvmField
  val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance26, false, 1897968365)

  @JvmField
  val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance27, false, 1425970956)
}
