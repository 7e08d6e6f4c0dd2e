package com.prinotra.vottak.notification.messaging.push.ui.imageCreator

import android.content.Context
import android.graphics.Bitmap
import com.elriro.uiKit.common.BitmapUtil

/**
 * Makes the large icon of an activity push: the author's avatar, cropped to the icon's size and
 * made round.
 */
class ActivityImageCreator {

    fun resizeImage(context: Context, bitmap: Bitmap): Bitmap {
        val width = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val height = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        val cropped = BitmapUtil.scaleCenterCrop(bitmap, width, height)
        return BitmapUtil.getCircleBitmap(cropped, minOf(width, height) / 2f)
    }
}
