package com.elriro.uiKit.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.roundToInt

object BitmapUtil {

    /**
     * The largest size of the given aspect (width / height) that fits into width x height.
     */
    fun getSizesByAspect(aspect: Float, width: Int, height: Int): Pair<Int, Int> =
        if (width / height.toFloat() > aspect) {
            (height * aspect).roundToInt() to height
        } else {
            width to (width / aspect).roundToInt()
        }

    /**
     * Scales the bitmap to cover newWidth x newHeight and cuts off what sticks out on either side.
     */
    fun scaleCenterCrop(source: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val scale = max(newWidth / source.width.toFloat(), newHeight / source.height.toFloat())
        val scaledWidth = scale * source.width
        val scaledHeight = scale * source.height
        val left = (newWidth - scaledWidth) / 2
        val top = (newHeight - scaledHeight) / 2
        val target = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        Canvas(target).drawBitmap(
            source, null, RectF(left, top, left + scaledWidth, top + scaledHeight), Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return target
    }

    /**
     * The bitmap with its corners rounded by radius (a radius of half the side makes it a circle).
     */
    fun getCircleBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, null, rect, paint)
        return output
    }
}
