package com.prinotra.vottak.notification.messaging.push.domain

import android.graphics.Bitmap

sealed class ImageLoadStatus {
    class Success(val bitmap: Bitmap) : ImageLoadStatus()

    /** The push names no image. */
    object NoImage : ImageLoadStatus()

    /** The image could not be loaded; the default image stands in for it. */
    class Error(val defaultBitmap: Bitmap) : ImageLoadStatus()
}
