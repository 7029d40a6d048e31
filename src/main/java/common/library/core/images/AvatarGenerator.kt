/*
 * Draws a square initials avatar: the bitmap is filled with the background colour, and the
 * uppercased letters are measured with a TextPaint and drawn centred. The result is wrapped in a
 * BitmapDrawable. Both avatarImage overloads run the same drawing steps; the Char overload first
 * joins its two letters into a string. The companion field texSize is shared state: each call
 * writes it from the requested size before textPainter reads it, so that order must hold, and
 * every caller shares the one value.
 */
package common.library.core.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint

import java.util.Locale

class AvatarGenerator {

    companion object {
        /**
         * Written by each avatarImage call just before textPainter reads it to size the text.
         */
        var texSize: Float = 0f
        fun avatarImage(
            context: Context,
            size: Int,
            firstLetters: String,
            backgroundColor: Int,
            textColor: Int = Color.WHITE
        ): BitmapDrawable {
            // For size 200 this gives 200 / 6.25 = 32f before density scaling.
            texSize = calTextSize(size = size)
            val textPainter = textPainter(context, textColor)
            val painter: Paint = painter()
            // Covers the whole bitmap; it is both the fill area and the base for centring the text
            // bounds.
            val bitmap = Rect(0, 0, size, size)
            painter.color = backgroundColor

            val canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)

            canvas.drawRect(bitmap, painter)
            painter.color = Color.TRANSPARENT

            val bounds = RectF(bitmap)
            // The text width is stored in right and the text height in bottom, so the offsets
            // below can centre it.
            bounds.right = textPainter.measureText(
                firstLetters.uppercase(Locale.ROOT),
                0,
                firstLetters.uppercase(Locale.ROOT).length
            )

            // ascent is negative, so descent minus ascent is the full line height.
            bounds.bottom = textPainter.descent() - textPainter.ascent()
            // Half the free space goes on the left, e.g. 200-wide bitmap and 80-wide text give
            // left 60.
            bounds.left += (bitmap.width() - bounds.right) / 2.0f
            bounds.top += (bitmap.height() - bounds.bottom) / 2.0f

            canvas.drawCircle(size.toFloat() / 2, size.toFloat() / 2, size.toFloat() / 2, painter)
            // drawText takes the baseline as y; subtracting the negative ascent moves the baseline
            // down so the glyph tops land at bounds.top.
            canvas.drawText(
                firstLetters.uppercase(Locale.ROOT),
                bounds.left,
                bounds.top - textPainter.ascent(),
                textPainter
            )
            return BitmapDrawable(context.resources, canvasBitmap)
        }

        fun avatarImage(
            context: Context,
            size: Int,
            firstLetter: Char?,
            secondLetter: Char?,
            backgroundColor: Int,
            textColor: Int = Color.WHITE
        ): BitmapDrawable {
            // A null first letter with a non-null second yields just the second; if both are null
            // the string stays empty and no text is drawn.
            var firstLetters: String = ""
            firstLetter?.let { firstLetters = "$it" }
            secondLetter?.let { firstLetters = "$firstLetters$secondLetter" }
            texSize = calTextSize(size = size)
            val textPainter = textPainter(context, textColor)
            val painter: Paint = painter()
            val bitmap = Rect(0, 0, size, size)
            painter.color = backgroundColor

            val canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)

            canvas.drawRect(bitmap, painter)
            painter.color = Color.TRANSPARENT

            val bounds = RectF(bitmap)
            bounds.right = textPainter.measureText(
                firstLetters.uppercase(Locale.ROOT),
                0,
                firstLetters.uppercase(Locale.ROOT).length
            )

            bounds.bottom = textPainter.descent() - textPainter.ascent()
            bounds.left += (bitmap.width() - bounds.right) / 2.0f
            bounds.top += (bitmap.height() - bounds.bottom) / 2.0f

            canvas.drawCircle(size.toFloat() / 2, size.toFloat() / 2, size.toFloat() / 2, painter)
            canvas.drawText(
                firstLetters.uppercase(Locale.ROOT),
                bounds.left,
                bounds.top - textPainter.ascent(),
                textPainter
            )
            return BitmapDrawable(context.resources, canvasBitmap)
        }

        private fun textPainter(context: Context, textColor: Int) =
            TextPaint().apply {
                // scaledDensity converts the size into pixels that follow screen density and the
                // user's font scale.
                textSize = texSize * context.resources.displayMetrics.scaledDensity
                color = textColor
            }

        private fun painter() = Paint()

        /**
         * Text size is the bitmap size divided by 6.25, e.g. 200 gives 32.
         */
        private fun calTextSize(size: Int) = ((size * 1) / 6.25).toFloat()
    }
}
