// Stand-in for Compose UI's packed Offset (androidx.compose.ui.geometry): an Offset from both floats' bits in one Long.
package androidx.compose.ui.geometry

fun Offset(packedValue: Long): Offset =
    Offset(Float.fromBits((packedValue shr 32).toInt()), Float.fromBits(packedValue.toInt()))
