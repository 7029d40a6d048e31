/*
 * Keeps the image transform in its own Matrix, imageMatrixValues, and copies it to the view's
 * imageMatrix after each change. placeImage resets that matrix to cover and centre the frame
 * whenever the image or the frame changes; drags and pinches post translations and scales to it,
 * and keepFrameCovered then corrects it so the frame stays filled. croppedBitmap inverts the
 * matrix to map the frame back into image coordinates and copies that region.
 */
package ru.melrero.image_picker.crop_image_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Crops an image to a frame: the image always covers the frame, the user moves it with one finger
 * and zooms it with two; the part outside the frame is dimmed.
 */
class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    enum class CropMode {
        /** The frame is the whole view. */
        Fit,
        /** The largest 3:4 (width:height) frame centred in the view. */
        Ratio3x4
    }

    /**
     * Changing the mode recomputes the frame and re-places the image, dropping any zoom or pan the
     * user made.
     */
    var cropMode: CropMode = CropMode.Fit
        set(value) {
            field = value
            updateFrame()
        }

    private val frame = RectF()
    private val imageMatrixValues = Matrix()
    private val shade = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }
    private var lastX = 0f
    private var lastY = 0f
    private var pointerId = MotionEvent.INVALID_POINTER_ID

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scaling about the gesture's focus keeps the point under the fingers still; a pinch
            // that zooms out below frame size is undone by keepFrameCovered right after.
            imageMatrixValues.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            keepFrameCovered()
            return true
        }
    })

    init {
        // The view must draw through imageMatrix; in other scale types the matrix set in
        // placeImage and keepFrameCovered has no effect.
        scaleType = ScaleType.MATRIX
    }

    /** The part of the image inside the frame, at the image's own resolution; null without an image. */
    val croppedBitmap: Bitmap?
        get() {
            val source = sourceBitmap() ?: return null
            // The inverse takes view coordinates back to the drawable's intrinsic coordinates.
            val inverse = Matrix().also { imageMatrixValues.invert(it) }
            val area = RectF(frame).also { inverse.mapRect(it) }
            // toInt truncates, and the clamps keep the region inside the bitmap with at least one
            // pixel per side: for a 100 pixel wide source, left 98.7 and width 10 become left 98
            // and width 2.
            val left = area.left.toInt().coerceIn(0, source.width - 1)
            val top = area.top.toInt().coerceIn(0, source.height - 1)
            val width = area.width().toInt().coerceIn(1, source.width - left)
            val height = area.height().toInt().coerceIn(1, source.height - top)
            return Bitmap.createBitmap(source, left, top, width, height)
        }

    /** Writes the cropped part into file as a JPEG and returns file; the file is left as it was without an image. */
    fun getCroppedBitmapAsFile(file: File): File {
        // FileOutputStream replaces the file's contents, and use closes the stream even if
        // compress throws; quality 100 is the highest JPEG quality.
        croppedBitmap?.let { bitmap ->
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
        return file
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The superclass constructor may set an image before this class's fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (frame != null) placeImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFrame()
    }

    override fun onDraw(canvas: Canvas) {
        // The EVEN_ODD rule leaves the frame, covered by both rectangles, unfilled, so only the
        // area around it is shaded.
        super.onDraw(canvas)
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(frame, Path.Direction.CW)
        }
        canvas.drawPath(outside, shade)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = event.getPointerId(0)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(pointerId)
                // Moves are ignored during a pinch, but the last position is still updated so
                // dragging resumes without a jump; index is negative when the tracked pointer is
                // absent.
                if (index >= 0 && !scaleDetector.isInProgress) {
                    imageMatrixValues.postTranslate(event.getX(index) - lastX, event.getY(index) - lastY)
                    keepFrameCovered()
                }
                if (index >= 0) {
                    lastX = event.getX(index)
                    lastY = event.getY(index)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When the tracked finger lifts, the other one takes over without a jump.
                val index = event.actionIndex
                if (event.getPointerId(index) == pointerId) {
                    val other = if (index == 0) 1 else 0
                    pointerId = event.getPointerId(other)
                    lastX = event.getX(other)
                    lastY = event.getY(other)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pointerId = MotionEvent.INVALID_POINTER_ID
        }
        return true
    }

    private fun updateFrame() {
        // Before the first layout the size is zero; onSizeChanged calls this again once it is
        // known.
        if (width == 0 || height == 0) return
        when (cropMode) {
            CropMode.Fit -> frame.set(0f, 0f, width.toFloat(), height.toFloat())
            CropMode.Ratio3x4 -> {
                // The frame is as large as both limits allow: in a 1080x1920 view it is 1080 wide
                // and 1440 high at top 240; in 1080x1200 the height limit gives 900x1200 at left
                // 90.
                val frameWidth = min(width.toFloat(), height * 3f / 4f)
                val frameHeight = frameWidth * 4f / 3f
                frame.set(
                    (width - frameWidth) / 2f,
                    (height - frameHeight) / 2f,
                    (width + frameWidth) / 2f,
                    (height + frameHeight) / 2f
                )
            }
        }
        placeImage()
    }

    /** Scales the image to cover the frame and centres it there. */
    private fun placeImage() {
        val image = drawable ?: return
        if (frame.isEmpty || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        // The larger ratio makes the image cover the frame both ways: a 2000x1000 image in a
        // 1080x1440 frame gets max(0.54, 1.44) = 1.44 and overhangs only sideways.
        val scale = max(frame.width() / image.intrinsicWidth, frame.height() / image.intrinsicHeight)
        imageMatrixValues.reset()
        imageMatrixValues.postScale(scale, scale)
        imageMatrixValues.postTranslate(
            frame.centerX() - image.intrinsicWidth * scale / 2f,
            frame.centerY() - image.intrinsicHeight * scale / 2f
        )
        imageMatrix = imageMatrixValues
        invalidate()
    }

    /** Zooms back in and moves the image so that no part of the frame is left uncovered. */
    private fun keepFrameCovered() {
        val image = drawable ?: return
        val bounds = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
        imageMatrixValues.mapRect(bounds)
        // grow above 1 means the image is smaller than the frame in some direction; scaling about
        // the frame centre restores the cover, then bounds are remapped.
        val grow = max(frame.width() / bounds.width(), frame.height() / bounds.height())
        if (grow > 1f) {
            imageMatrixValues.postScale(grow, grow, frame.centerX(), frame.centerY())
            bounds.set(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
            imageMatrixValues.mapRect(bounds)
        }
        // Each axis shifts just far enough to bring an exposed image edge back to the frame's
        // edge, and by zero otherwise.
        val dx = when {
            bounds.left > frame.left -> frame.left - bounds.left
            bounds.right < frame.right -> frame.right - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.top > frame.top -> frame.top - bounds.top
            bounds.bottom < frame.bottom -> frame.bottom - bounds.bottom
            else -> 0f
        }
        imageMatrixValues.postTranslate(dx, dy)
        imageMatrix = imageMatrixValues
        invalidate()
    }

    private fun sourceBitmap(): Bitmap? {
        val image = drawable ?: return null
        // A bitmap drawable's bitmap is used directly; other drawables with a positive size are
        // drawn into a new ARGB_8888 bitmap.
        if (image is BitmapDrawable) return image.bitmap
        if (image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return null
        return Bitmap.createBitmap(image.intrinsicWidth, image.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            image.setBounds(0, 0, canvas.width, canvas.height)
            image.draw(canvas)
        }
    }
}
