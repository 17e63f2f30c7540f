// Stand-in for Compose UI's units (androidx.compose.ui.unit).
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    operator fun plus(other: Dp): Dp = Dp(value + other.value)
}

val Int.dp: Dp get() = Dp(toFloat())
