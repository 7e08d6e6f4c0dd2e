/*
 * getAvatar derives a letter and one of five colours from the username and passes them, with the
 * screen density, to a private LetterDrawable, which fills its bounds and centres the letter on
 * them, sizing the text at each draw.
 */
package com.elriro.component.profile.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The avatar of a user without a picture: the username's first letter on a colour of its own. */
object ProfileAvatarDrawable {

    private val colors = intArrayOf(
        Color.rgb(0x63, 0x30, 0xB2),
        Color.rgb(0xFE, 0x2C, 0x55),
        Color.rgb(0xFE, 0x78, 0x2C),
        Color.rgb(0x2E, 0x7D, 0x32),
        Color.rgb(0x15, 0x65, 0xC0),
    )

    /**
     * The colour index comes from floorMod, which keeps negative hash codes in range: a hash of -7
     * gives index 3, where % would give -2. 'ß' uppercases to "SS", so the letter can be two
     * characters, and an empty username leaves only the colour.
     */
    fun getAvatar(context: Context, username: String): Drawable =
        LetterDrawable(
            letter = username.firstOrNull()?.uppercase() ?: "",
            color = colors[Math.floorMod(username.hashCode(), colors.size)],
            density = context.resources.displayMetrics.density,
        )

    private class LetterDrawable(
        private val letter: String,
        color: Int,
        private val density: Float,
    ) : Drawable() {
        private val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            canvas.drawRect(bounds, background)
            // Half the current height, so 96 px bounds get 48 px text.
            text.textSize = bounds.height() / 2f
            // The baseline is placed so the glyph's middle sits on the centre: with an ascent of
            // -44 and a descent of 12, y is the centre plus 16.
            val y = bounds.exactCenterY() - (text.descent() + text.ascent()) / 2
            canvas.drawText(letter, bounds.exactCenterX(), y, text)
        }

        // 48 dp in pixels, so density 2 gives 96.
        override fun getIntrinsicWidth(): Int = (48 * density).toInt()

        override fun getIntrinsicHeight(): Int = (48 * density).toInt()

        override fun setAlpha(alpha: Int) {
            background.alpha = alpha
            text.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            background.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
