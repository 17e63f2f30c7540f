// Stand-in for Compose UI's layout constraints (androidx.compose.ui.unit): the largest size, in
// pixels, a layout may take.
package androidx.compose.ui.unit

class Constraints(val maxWidth: Int, val maxHeight: Int)
