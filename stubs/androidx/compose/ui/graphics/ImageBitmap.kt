// Stand-in for Compose UI's image bitmap (androidx.compose.ui.graphics): a wrapped Android bitmap.
package androidx.compose.ui.graphics

import android.graphics.Bitmap

interface ImageBitmap {
    val width: Int
    val height: Int
}

private class AndroidImageBitmap(val bitmap: Bitmap) : ImageBitmap {
    override val width: Int get() = bitmap.width
    override val height: Int get() = bitmap.height
}

fun Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)
