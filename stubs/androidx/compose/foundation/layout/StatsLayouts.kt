// Stand-in for Compose foundation's layouts (androidx.compose.foundation.layout): the
// weight and padding forms that the daily mix and stats screens and their badges use. Nothing is
// measured, so they change nothing.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this

fun OffsetKt.padding_VpY3zN4(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier

fun SizeKt.defaultMinSize_VpY3zN4(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier
