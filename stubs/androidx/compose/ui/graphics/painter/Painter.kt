// Stand-in for Compose UI's Painter (androidx.compose.ui.graphics.painter): it only names the
// resource it would draw.
package androidx.compose.ui.graphics.painter

class Painter(val resourceId: Int)
