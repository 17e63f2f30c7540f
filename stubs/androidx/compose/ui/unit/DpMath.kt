// Stand-in for Compose UI's Float.dp (androidx.compose.ui.unit).
package androidx.compose.ui.unit

val Float.dp: Dp get() = Dp(this)
