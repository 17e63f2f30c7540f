/*
 * Collects eighteen composable-lambda wrappers, the largest set here, each created once and shared
 * by all readers. The fields mix LyricsSheetKtLambda2 and
 * PlaylistBottomSheetKtPlaylistBottomSheet1 instances, and their numbering jumps, so the field
 * index does not predict which instance a field wraps. Initialization runs in declaration order,
 * so every wrapper exists after the first access to any field.
 */
package com.torneno.pixelplay.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$SongInfoBottomSheetKt` {
  /**
   * lambda_1 wraps Instance10, the number just before the run that resumes at lambda_10.
   */
  @JvmField
  val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance10, false, -431692961)

  /**
   * lambda_2 through lambda_4 wrap Instance20 to Instance22, while Instance11 to Instance19 appear
   * later under lambda_10 through lambda_18.
   */
  @JvmField
  val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance20, false, 1541665077)

  @JvmField
  val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance21, false, 237716372)

  @JvmField
  val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance22, false, -412741624)

  /**
   * lambda_5 through lambda_8 use LyricsSheetKtLambda2 Instance22 to Instance25, then lambda_9
   * returns to PlaylistBottomSheetKtPlaylistBottomSheet1 with Instance23.
   */
  @JvmField
  val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance22, false,
      -461672435)

  @JvmField
  val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance23, false,
      -249374602)

  @JvmField
  val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance24, false,
      1273074289)

  @JvmField
  val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(LyricsSheetKtLambda2.Instance25, false,
      1738242087)

  @JvmField
  val lambda_9: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance23, false, -303749234)

  /**
   * From here to the end, the instance number is the field index plus one: lambda_10 wraps
   * Instance11, and lambda_18 wraps Instance19.
   */
  @JvmField
  val lambda_10: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance11, false, 1653671690)

  @JvmField
  val lambda_11: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance12, false, 1013287891)

  @JvmField
  val lambda_12: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance13, false, 1842167887)

  @JvmField
  val lambda_13: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance14, false, -287073161)

  @JvmField
  val lambda_14: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance15, false, -401240845)

  @JvmField
  val lambda_15: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance16, false, -720226666)

  @JvmField
  val lambda_16: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance17, false, -834394350)

  @JvmField
  val lambda_17: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance18, false, -1153380171)

  @JvmField
  val lambda_18: ComposableLambdaImpl = ComposableLambdaImpl(
      PlaylistBottomSheetKtPlaylistBottomSheet1.Instance19, false, -1267547855)
}
