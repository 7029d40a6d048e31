/*
 * Draws a cluster marker bitmap: the text centered inside a white disc, wrapped by a ring in the
 * primary color. The disc is sized from the text's measured width and font height, and font,
 * margin and stroke sizes are multiplied by the display density before use.
 */
package ru.melrero.main.events.events_map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.DisplayMetrics
import com.yandex.runtime.image.ImageProvider
import common.library.android.windowManager
import ru.melrero.R
import kotlin.math.abs
import kotlin.math.sqrt

class MapClusterImageProvider(
    private val context: Context,
    private val text: String,
    private val fontSize: Float = 15f,
    private val marginSize: Float = 3f,
    private val strokeSize: Float = 3f,
) : ImageProvider() {

    /**
     * The id depends only on the text, so two providers with the same text report the same id
     * whatever their font, margin or stroke sizes.
     */
    override fun getId(): String = "text_$text"

    override fun getImage(): Bitmap {
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val textPaint = Paint()
        textPaint.textSize = fontSize * displayMetrics.density
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        val widthF = textPaint.measureText(text)

        val metricsF = textPaint.fontMetrics
        val heightF = abs(metricsF.bottom) + abs(metricsF.top)
        // Half the diagonal of the text box lets the whole rectangle fit inside the circle, and
        // the margin is added on top. For example, width 30px and height 40px give a diagonal of
        // 50, a radius of 25, and with a 3 margin at density 2, a radius of 31px.
        val textRadius = sqrt(widthF * widthF + heightF * heightF) / 2 + marginSize * displayMetrics.density
        // The stroke is added on top of that, so at density 2 the radius becomes 31 + 6 = 37.
        val internalRadius = textRadius + strokeSize * displayMetrics.density

        // The side is rounded to the nearest pixel: 2 * 37 + 0.5 = 74.5 gives 74.
        val width = (2 * internalRadius + 0.5).toInt()
        val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = context.getColor(R.color.color_primary)
        canvas.drawCircle((width / 2).toFloat(), (width / 2).toFloat(), internalRadius, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(
            (width / 2).toFloat(),
            (width / 2).toFloat(),
            textRadius,
            paint
        )
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centers the glyphs vertically.
        canvas.drawText(
            text,
            (width / 2).toFloat(),
            (width / 2).toFloat() - (metricsF.ascent + metricsF.descent) / 2,
            textPaint
        )
        return bitmap
    }
}
