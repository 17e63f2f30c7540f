// Stand-in for Play Services Cast's CastMediaControlIntent (com.google.android.gms.cast): the
// media-route category of the cast devices that run a receiver app.
package com.google.android.gms.cast

object CastMediaControlIntent {
    const val DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845"

    @JvmStatic
    fun categoryForCast(applicationId: String): String = "com.google.android.gms.cast.CATEGORY_CAST/$applicationId"
}
