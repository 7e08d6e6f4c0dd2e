/*
 * Builds notification bitmaps sized to a container that comes from the screen dimensions and a
 * fixed aspect. Both public methods compute that container size first. They then copy the source
 * bitmap to ARGB_8888 and pass it to BitmapUtil.scaleCenterCrop for that size. One variant draws
 * the result onto a new canvas and centres a play icon over it, sized as a percentage of the
 * container. The other passes the cropped image to BitmapUtil.getCircleBitmap with the given
 * radius.
 */
package com.prinotra.vottak.notification.messaging.push.ui.imageCreator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.prinotra.vottak.notification.messaging.R
import com.prinotra.vottak.ui.kit.extentions.getScreenHeight
import com.prinotra.vottak.ui.kit.extentions.getScreenWidth
import com.elriro.uiKit.common.BitmapUtil
import kotlin.math.roundToInt

/**
 * Класс с логикой создания изображений для уведомлений.
 */
class LargeImageCreator {

    /**
     * Создание картинки с большим и маленьким изображением
     *
     * @param context контекст
     * @param largeIcon большая картинка
     *
     * @return фонотаграфия - фото + иконка.
     */
    fun createLargeImageBitmap(
        context: Context,
        largeIcon: Bitmap
    ): Bitmap {
        // One size pair is shared by the canvas, the cropped background and the icon bounds, so
        // the three stay consistent.
        val (width, height) = getContainerSize(context)

        // createBitmap returns a mutable bitmap, which Canvas needs in order to draw into it.
        val notificationImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(notificationImage)

        val backgroundImage = getLargeImageBitmap(
            largeImage = largeIcon, width = width, height = height
        )

        // The background is drawn first at the origin, so the icon drawn next lands on top of it.
        canvas.drawBitmap(
            backgroundImage,
            0f,
            0f,
            null
        )
        val smallImage = getIconBitmap(context, width, height)
        // Centring offsets: a container 1000 wide with an icon 400 wide puts the left edge at
        // (1000 - 400) / 2 = 300, and the vertical offset is worked out the same way.
        canvas.drawBitmap(
            smallImage,
            (width - smallImage.width) / 2f, (height - smallImage.height) / 2f,
            null
        )
        return notificationImage
    }

    /**
     * Создание закругленной картинки
     *
     * @param context контекст
     * @param largeIcon большая картинка
     * @param radius радиус закругления.
     */
    fun createLargeImageRoundedBitmap(
        context: Context,
        largeIcon: Bitmap,
        radius: Float
    ): Bitmap {
        val (width, height) = getContainerSize(context)
        val largeImage = getLargeImageBitmap(largeIcon, width, height)
        // No play icon is drawn in this variant, only the cropped image passed through
        // getCircleBitmap.
        return BitmapUtil.getCircleBitmap(largeImage, radius)
    }

    private fun getIconBitmap(context: Context, width: Int, height: Int): Bitmap {
        // The icon bounds are ICON_PLAY_PERCENT of the container on each axis, e.g. a width of
        // 1000 gives 1000 / 100 * 40 = 400. These bounds and ICON_PLAY_ASPECT go to
        // getSizesByAspect for the final pair.
        val (iconWidth, iconHeight) = BitmapUtil.getSizesByAspect(
            ICON_PLAY_ASPECT,
            (width / 100f * ICON_PLAY_PERCENT).roundToInt(),
            (height / 100f * ICON_PLAY_PERCENT).roundToInt()
        )
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_round_play_white)

        // toBitmap renders the drawable at exactly the computed pixel size in ARGB_8888.
        return drawable!!.toBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)

    }

    private fun getLargeImageBitmap(largeImage: Bitmap, width: Int, height: Int): Bitmap {
        // Copying with isMutable false leaves the caller's bitmap untouched and puts the image in
        // ARGB_8888 before it is cropped.
        val backgroundBitmap = largeImage.copy(Bitmap.Config.ARGB_8888, false)
        return BitmapUtil.scaleCenterCrop(backgroundBitmap, width, height)

    }

    /**
     * Размер контейнера по соотношению сторон относительно размеров экрана.
     */
    private fun getContainerSize(context: Context): Pair<Int, Int> {
        // The screen width and height are the bounds handed to getSizesByAspect together with
        // CONTAINER_ASPECT.
        return BitmapUtil.getSizesByAspect(
            CONTAINER_ASPECT,
            context.getScreenWidth(),
            context.getScreenHeight()
        )
    }

    companion object {
        private const val CONTAINER_ASPECT = 1.791666666666666666666666666f
        private const val ICON_PLAY_PERCENT = 40f
        private const val ICON_PLAY_ASPECT = 1.0714285f
    }

}
