/*
 * Keeps four shared composable-lambda wrappers, two from LyricsSheetKtLambda2 and two from
 * PlaylistBottomSheetKtPlaylistBottomSheet1. All of them are created together on the object's
 * first access and are never reassigned.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$SavePresetDialogKt` {
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance20, false,
      801251352)

  @JvmField
  val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance21, false,
      1568426217)

  @JvmField
  val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance8, false, 1933143172)

  @JvmField
  val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance9, false, 855869843)
}
