/*
 * Loads the chosen image as a software bitmap for the crop editor. If no image is chosen, it
 * clears the bitmap and resets the crop to scale 1 and zero offset. It suspends while Coil fetches
 * and decodes.
 */
package com.torneno.pixelplay.presentation.screens

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil.ImageLoader
import coil.request.ImageRequest

internal suspend fun loadSelectedImage(
    context: Context,
    selectedImageUri: State<Uri?>,
    imageBitmap: MutableState<ImageBitmap?>,
    cropScale: MutableFloatState,
    cropOffset: MutableState<Offset>
) {
    // With no URI there is nothing to crop, so the previous bitmap and crop transform are
    // discarded.
    if (selectedImageUri.value == null) {
        imageBitmap.value = null
        cropScale.floatValue = 1f
        cropOffset.value = Offset.Zero
        return
    }

    // A new ImageLoader is created on each call.
    val imageLoader = ImageLoader(context)
    // Hardware bitmaps are disabled so the decoded pixels live in ordinary memory, where they can
    // be read and drawn for cropping.
    val request = ImageRequest.Builder(context)
        .data(selectedImageUri.value)
        .allowHardware(false)
        .build()

    val result = imageLoader.execute(request).drawable
    // If loading fails or the drawable is not a BitmapDrawable, this is null. The previous bitmap
    // is then kept and the crop values are left untouched.
    val bmp = (result as? BitmapDrawable)?.bitmap
    if (bmp != null) {
        imageBitmap.value = bmp.asImageBitmap()
    }
}
