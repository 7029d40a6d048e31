/*
 * Renders a progress image: onPreProgress keeps a grayscale copy of the original and a colour
 * shader built from it. onProgress then paints a colour wedge that starts at the top and grows
 * with the percent over that grayscale base. Both calls share the shader and preProgressBitmap, so
 * onPreProgress must run first. onDestroy drops the stored bitmaps, and turn only flips the
 * wedge's direction.
 */
package common.library.android.widget.circularProgressImage

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.math.roundToInt

/**
 * Only COUNTERCLOCKWISE reverses the wedge; any other value draws clockwise.
 */
class CircularProgressImpl(@Turn private val turn: Int = CLOCKWISE) : CircularProgress {

    @IntDef(CLOCKWISE, COUNTERCLOCKWISE)
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class Turn

    companion object {
        const val CLOCKWISE: Int = 0
        const val COUNTERCLOCKWISE: Int = 1
        private const val FULL_CIRCLE: Int = 360
    }

    /**
     * Colour fill for the wedge, made from the bitmap given to onPreProgress; null until then.
     */
    private var shader: BitmapShader? = null
    var preProgressBitmap: Bitmap? = null
    var progressBitmap: Bitmap? = null

    override fun onPreProgress(originalBitmap: Bitmap): Bitmap? {
        preProgressBitmap = makeGrayscale(originalBitmap)
        shader = BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        progressBitmap = preProgressBitmap
        return progressBitmap
    }


    override fun onProgress(source: Bitmap, progressPercent: Int): Bitmap? {
        // Example: 25% gives 90 degrees, and COUNTERCLOCKWISE turns it into -90.
        var sweepAngle = calculatePercent(progressPercent)
        val config = source.config

        if (turn == COUNTERCLOCKWISE) {
            sweepAngle *= -1
        }
        // A source without a config yields null and leaves progressBitmap unchanged.
        if (config == null) return null

        // Drawing goes to a mutable copy, so source itself is not changed.
        val mutableBitmap = source.copy(
            config,
            true
        )
        val canvas = Canvas(mutableBitmap)
        val arc: Paint = Paint()
        arc.shader = shader
        // Gray base goes down first; it is skipped when onPreProgress has not stored one.
        preProgressBitmap?.let { canvas.drawBitmap(it, 0f, 0f, Paint()) }
        // Oval twice the bitmap's width and height, centred on it, so the wedge reaches the
        // corners at every angle.
        val rectF = RectF(
            source.width * -0.5f,
            source.height * -0.5f,
            source.width * 1.5f,
            source.height * 1.5f
        )
        // 270 degrees is the top of the oval; useCenter true fills a pie wedge from the centre.
        canvas.drawArc(
            rectF,
            270f,
            sweepAngle.toFloat(),
            true,
            arc
        )
        // DST_ATOP gives each pixel the source's alpha, trimming the frame to the source's shape.
        arc.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        canvas.drawBitmap(source, 0f, 0f, arc)
        progressBitmap = mutableBitmap
        return progressBitmap
    }

    override fun onDestroy() {
        // Only clears references; after this, onProgress has no gray base until onPreProgress runs
        // again.
        preProgressBitmap = null
        progressBitmap = null
    }

    /**
     * Maps percent to degrees with rounding: 33 gives 118.8, so 119. Values outside 0..100 are not
     * clamped.
     */
    private fun calculatePercent(progress: Int): Int {
        return (FULL_CIRCLE.toFloat() * progress / 100).roundToInt()
    }

    private fun makeGrayscale(src: Bitmap): Bitmap? {
        // The red, green and blue rows are the same weighted sum of the input colours, so the
        // three channels come out equal; the last row copies alpha.
        val colorTransform = floatArrayOf(
            0.30f, 0.59f, 0.11f,
            0.00f, 0.00f,
            0.30f, 0.59f, 0.11f,
            0.00f, 0.00f,
            0.30f, 0.59f, 0.11f,
            0.00f, 0.00f,
            0.00f, 0.00f, 0.00f,
            1.0f, 0.00f
        )
        // Null config returns null, which leaves preProgressBitmap null.
        val config = src.config ?: return null

        val bitmapResult: Bitmap = src.copy(
            config,
            true
        )
        val canvasResult = Canvas(bitmapResult)
        val filter = ColorMatrixColorFilter(colorTransform)
        val paint = Paint().also {
            it.colorFilter = filter
            // SRC replaces the copied pixels, alpha included, instead of blending over them.
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
        canvasResult.drawBitmap(src, 0f, 0f, paint)
        return bitmapResult
    }

}
