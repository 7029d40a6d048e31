/*
 * A zoomable, pannable image view that dims everything except a circle inscribed in a square crop
 * frame centred in the view, and saves the part of the image under that frame as a JPEG file. Drag
 * and pinch gestures go through GestureDetector and ScaleGestureDetector into _postTranslate and
 * _postScale, which edit a copy of imageMatrix and re-map the drawable's four corners into
 * _currentImageCorners. The size, centre and scale getters all read those corners or imageMatrix.
 * When the finger lifts, _setImageToWrapCropBounds moves or scales the image until it covers the
 * frame, either at once or through WrapCropBoundsRunnable reposting itself on the view's queue.
 * onMeasure and setImageDrawable both call _placeDrawable, which fills the corner arrays and
 * resets pan and zoom.
 */
package ru.melrero.image_picker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

import common.library.android.R
import common.library.android.dimension.DimensionContext
import common.library.android.dimension.dp

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * This class is responsible for cropping of image without any distortion.
 * Keeps image in see-through rectangle (canvas for crop frame).
 */
class CropImageView : AppCompatImageView {
    // region CALLBACKS
    interface OnMaximumScaleListener {
        /**
         * Called from _postScale when a zoom-in would push the scale above _maxScale.
         */
        fun onMaximumScale()
    }
    // endregion CALLBACKS

    // region METHODS
    // region CONSTRUCTORS
    constructor(context: Context) : super(context) { _init() }
    /**
     * Every constructor runs _init, so the matrix scale type and both gesture detectors exist
     * however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { _init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { _init() }
    // endregion CONSTRUCTORS

    // region OVERRIDDEN
    /**
     * Creates bitmap paint over image to make it like crop image view
     */
    override fun onDraw(canvas: Canvas) {
        // The image is drawn first with imageMatrix, so the overlay drawn below ends up on top of
        // it.
        super.onDraw(canvas)

        if (drawable != null) {
            // The overlay is built in a full-view bitmap and composited in one drawBitmap call, so
            // the cleared circle becomes a hole in the dimming and not in the image.
            val transparentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = Canvas(transparentBitmap)
            _backgroundPaint.color = context.getColor(R.color.translucent)
            bitmapCanvas.drawRect(_viewRect, _backgroundPaint)
            _strokePaint.style = Paint.Style.STROKE
            _strokePaint.color = context.getColor(ru.melrero.R.color.color_white)
            _strokePaint.strokeWidth = _dimensionContext.toPX(1.dp)
            // The 1dp outline is drawn straight onto the view canvas, centred on frameRect, with a
            // radius of half the frame width.
            canvas.drawCircle(
                frameRect.centerX(),
                frameRect.centerY(),
                _frameWidth / 2,
                _strokePaint
            )
            _transparentPaint.color = context.getColor(R.color.transparent)
            _transparentPaint.xfermode = _porterDuffXfermode
            // The CLEAR xfermode erases the circle's pixels to full transparency whatever the
            // paint colour is, so the image shows through undimmed.
            bitmapCanvas.drawCircle(
                frameRect.centerX(),
                frameRect.centerY(),
                _frameWidth / 2,
                _transparentPaint
            )

            canvas.drawBitmap(transparentBitmap, 0f, 0f, _tempPaint)
        }
    }

    /**
     * Receives finger input.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no drawable the event is not consumed and passes on to the parent.
        return drawable?.let {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // A new touch removes any pending wrap animation, so the animation and the
                    // finger do not both move the image.
                    cancelAllAnimations()
                    _actionListener?.onActionBegin()
                }
            }

            // Both detectors see every event: scrolls translate the image and pinches rescale it.
            _gestureDetector?.onTouchEvent(event)
            _scaleGestureDetector?.onTouchEvent(event)

            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    // On finger up the image is animated back until it covers the frame.
                    checkActionEnd()
                    _actionListener?.onActionEnd()
                }
            }
            true
        } ?: false
    }

    /**
     * Sets crop frame and view size. Then applies new changes to view.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // _frameWidth starts at the screen width, so this default path runs only if the frame size
        // is zero.
        if (_frameWidth == 0f || _frameHeight == 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The spec sizes are taken as they are, whatever the measure mode.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)

            _viewWidth = width.toFloat()
            _viewHeight = height.toFloat()
            // width / 2 is integer division before the float frame half is subtracted; e.g. a
            // 1080x1920 view with a 1080 frame gives frameRect (0, 420, 1080, 1500).
            frameRect.set(
                width / 2 - _frameWidth / 2,
                height / 2 - _frameHeight / 2,
                width / 2 + _frameWidth / 2,
                height / 2 + _frameHeight / 2
            )
            _viewRect.set(0f, 0f, _viewWidth, _viewHeight)

            setMeasuredDimension(width, height)

            // A size change re-places the drawable, which discards any pan and zoom the user made.
            drawable?.let { _placeDrawable(it) }
        }
    }

    /**
     * This method centers the image in the view and scales it.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)

        // Each new drawable is centred and cover-scaled from scratch.
        drawable?.let { _placeDrawable(it) }
    }
    // endregion OVERRIDDEN

    // region PUBLIC
    /**
     * This method takes screenshot of a cropped part of the image.
     */
    fun getCroppedImage(file: File): File {
        // Dividing by this reciprocal multiplies the intrinsic size by the current scale, so the
        // scaled bitmap matches on-screen pixels; e.g. 2000x1500 at scale 0.72 gives 1440x1080.
        val scale = 1f / getCurrentScale()
        // Only a BitmapDrawable works here; any other drawable type makes the cast throw
        // ClassCastException.
        val drawable = drawable as BitmapDrawable
        val scaledBitmap = Bitmap.createScaledBitmap(
            drawable.bitmap, (drawable.intrinsicWidth / scale).toInt(), (drawable.intrinsicHeight / scale).toInt(), false)
        // The crop origin is the frame's left/top minus the image's on-screen left/top; e.g. frame
        // left 0 and image left -180 give x = 180. coerceIn keeps the rectangle inside the bitmap,
        // but its range is only valid if the scaled bitmap is at least frame-sized.
        val bitmap = Bitmap.createBitmap(
            scaledBitmap,
            (frameRect.centerX() - _frameWidth / 2 - _getXOffset())
                .toInt()
                .coerceIn(0, scaledBitmap.width - _frameWidth.toInt()),
            (frameRect.centerY() - _frameHeight / 2 - _getYOffset())
                .toInt()
                .coerceIn(0, scaledBitmap.height - _frameHeight.toInt()),
            _frameWidth.toInt(),
            _frameHeight.toInt(),
            null, false)

        // The bitmap is compressed at quality 100 into memory and then written over the file, and
        // the same File is returned.
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        FileOutputStream(file).use { fos ->
            fos.write(baos.toByteArray())
            fos.flush()
        }

        return file
    }

    /**
     * You can zoom in image by passing some scale value and center-point
     */
    fun zoomInImage(scale: Float, centerX: Float, centerY: Float) {
        // scale is an absolute target, turned into a factor relative to now; e.g. current 1.5 and
        // target 3 give 2. Targets above 3 are ignored without notifying anyone.
        if (scale <= _maxScale) {
            _postScale(scale / getCurrentScale(), centerX, centerY)
        }
    }

    /**
     * Allows view to know about user actions.
     */
    fun setActionListener(actionListener: ActionListener) {
        _actionListener = actionListener
    }
    // endregion PUBLIC

    // region PRIVATE
    private fun _init() {
        // MATRIX scale type makes ImageView draw through imageMatrix, which every pan and zoom
        // writes.
        scaleType = ScaleType.MATRIX
        _gestureDetector = GestureDetector(context, GestureListener())
        _scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    }

    private fun _placeDrawable(drawable: Drawable) {
        _initialImageRect.set(
            0f,
            0f,
            drawable.intrinsicWidth.toFloat(),
            drawable.intrinsicHeight.toFloat()
        )
        _initialImageCorners = getCornersFromRect(_initialImageRect)
        // The current corners are zeroed before the new matrix maps them.
        _currentImageCorners.forEachIndexed { index, _ -> _currentImageCorners[index] = 0f }
        _viewMatrix.reset()

        // Cover scaling uses the larger ratio so the image fills the view in both directions; e.g.
        // a 1080x1920 view and a 2000x1500 image give max(0.54, 1.28) = 1.28, i.e. 2560x1920.
        val scale = max(_viewWidth / drawable.intrinsicWidth, _viewHeight / drawable.intrinsicHeight) * _initScale

        // The drawable centre is first moved onto the view centre, then scaled about that centre
        // so it stays put.
        _viewMatrix.setTranslate(_viewRect.centerX() - drawable.intrinsicWidth / 2f, _viewRect.centerY() - drawable.intrinsicHeight / 2f)
        _viewMatrix.postScale(scale, scale, _viewRect.centerX(), _viewRect.centerY())
        _viewMatrix.mapPoints(_currentImageCorners, _initialImageCorners)
        _viewMatrix.mapPoints(_currentImageCorners, _initialImageCorners)
        imageMatrix = _viewMatrix
    }

    private fun _getMatrixValue(m: Matrix, valueIndex: Int): Float {
        // A new 9-value array is allocated on every call.
        val matrixValues = FloatArray(9)
        m.getValues(matrixValues)
        return matrixValues[valueIndex]
    }

    private fun _getMatrixScale(m: Matrix): Float {
        // sqrt(scaleX² + skewY²) is the uniform scale even under rotation; with no rotation it is
        // just |scaleX|, e.g. 1.28.
        return Math.sqrt(
            (_getMatrixValue(m, 0).toDouble().pow(2.0) + _getMatrixValue(m, Matrix.MSKEW_Y).toDouble().pow(2.0))
        ).toFloat()
    }

    private fun _getXOffset(): Float {
        // The image's left edge on screen when it is not rotated: centre minus half the width.
        return getImageCenterX() - getImageWidthPx() / 2
    }

    private fun _getYOffset(): Float {
        return getImageCenterY() - getImageHeightPx() / 2
    }

    private fun _postTranslate(dx: Float, dy: Float) {
        // A zero move skips the matrix update and the redraw.
        if (dx != 0f || dy != 0f) {
            // Starting from the live imageMatrix makes successive moves add up.
            _viewMatrix.set(imageMatrix)
            _viewMatrix.postTranslate(dx, dy)
            // Corners are always re-derived from the initial ones, so mapping errors do not
            // accumulate.
            _viewMatrix.mapPoints(_currentImageCorners, _initialImageCorners)
            imageMatrix = _viewMatrix
        }
    }

    private fun _postScale(deltaScale: Float, px: Float, py: Float) {
        // A zero factor would collapse the image, so it is ignored.
        if (deltaScale == 0f) {
            return
        }

        when {
            // && binds tighter than ||, so this branch takes a zoom-in that stays within 3 or any
            // zoom-out. A factor of exactly 1 matches neither branch unless the scale is already
            // above 3, and then nothing happens.
            deltaScale > 1 && getCurrentScale() * deltaScale <= _maxScale || deltaScale < 1 -> {
                // A zoom is applied only if the image stays strictly larger than the frame both
                // ways; e.g. width 1200, frame 1080, factor 0.9 gives 1080, which is rejected.
                if (getImageWidthPx() * deltaScale > _frameWidth && getImageHeightPx() * deltaScale > _frameHeight) {
                    _viewMatrix.set(imageMatrix)
                    _viewMatrix.postScale(deltaScale, deltaScale, px, py)
                    _viewMatrix.mapPoints(_currentImageCorners, _initialImageCorners)
                    imageMatrix = _viewMatrix
                }
            }

            // Reached only by a zoom-in that would exceed 3.
            getCurrentScale() * deltaScale > _maxScale -> {
                _onMaximumScaleListener?.onMaximumScale()
            }
        }
    }

    private fun _setImageToWrapCropBounds(animate: Boolean) {
        drawable?.let {
            // The axis-aligned bounds of the image; if they already contain the frame, nothing is
            // done.
            val currentRect = trapToRect(_currentImageCorners)
            if (!currentRect.contains(frameRect)) {
                val currentX = getImageCenterX()
                val currentY = getImageCenterY()
                val currentScale = getCurrentScale()

                // The move that would put the image centre on the frame centre.
                var deltaX = frameRect.centerX() - currentX
                var deltaY = frameRect.centerY() - currentY

                var willBeInBoundsAfterTranslate = false
                // _viewMatrix is used here only as scratch for a trial move; _postTranslate
                // reloads it from imageMatrix later.
                _viewMatrix.reset()
                _viewMatrix.setTranslate(deltaX, deltaY)

                // A copy is taken so the trial move leaves the real corners untouched.
                val newImageIndents = _currentImageCorners.copyOf()
                _viewMatrix.mapPoints(newImageIndents)
                val newImagePolygon = trapToRect(newImageIndents)
                if (newImagePolygon.contains(frameRect)) {
                    willBeInBoundsAfterTranslate = true
                } else {
                    // Near misses count as fitting: the width is 0 to under 10 px short of the
                    // frame while the height overhangs, or the height is just over 0 to under 10
                    // px short while the width overhangs. E.g. frame 1080 and image 1075x1500
                    // means move only.
                    if (frameRect.width() - newImagePolygon.width() >= 0 &&
                        frameRect.width() - newImagePolygon.width() < 10 &&
                        frameRect.height() - newImagePolygon.height() < -0.0 ||
                        frameRect.height() - newImagePolygon.height() > 0 &&
                        frameRect.height() - newImagePolygon.height() < 10 &&
                        frameRect.width() - newImagePolygon.width() < -0.0) {
                        willBeInBoundsAfterTranslate = true
                    }
                }

                var deltaScale = 0f
                if (willBeInBoundsAfterTranslate) {
                    // When moving is enough, the move only closes the gaps and does not centre the
                    // image; e.g. a 30 px gap on the left gives deltaX = -30.
                    val imageIndents = calculateIndents()
                    deltaX = -(imageIndents[0] + imageIndents[2])
                    deltaY = -(imageIndents[1] + imageIndents[3])
                } else {
                    deltaScale = max(
                        frameRect.width() / newImagePolygon.width(),
                        frameRect.height() / newImagePolygon.height()
                    )
                    deltaScale = deltaScale * currentScale - currentScale
                }

                if (animate) {
                    // The runnable takes a snapshot of the start position and scale and animates
                    // towards the start plus the deltas.
                    _wrapCropBoundsRunnable = WrapCropBoundsRunnable(
                        this@CropImageView,
                        _animationCropDuration.toLong(),
                        currentX,
                        currentY,
                        deltaX,
                        deltaY,
                        currentScale,
                        deltaScale,
                        willBeInBoundsAfterTranslate,
                        _onAnimationEndListener
                    )

                    post(_wrapCropBoundsRunnable)
                } else {
                    // The immediate path moves first, then zooms about the frame centre to the
                    // absolute target, which zoomInImage drops if it is above 3.
                    _postTranslate(deltaX, deltaY)
                    if (!willBeInBoundsAfterTranslate) {
                        zoomInImage(
                            currentScale + deltaScale, frameRect.centerX(), frameRect.centerY()
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the left, top, right and bottom gaps as signed offsets: left and top are positive
     * and right and bottom negative when the image edge lies inside the frame.
     */
    private fun calculateIndents(): FloatArray {
        val indents = FloatArray(4)
        val imageRect = trapToRect(_currentImageCorners)

        indents[0] = imageRect.left - frameRect.left
        indents[1] = imageRect.top - frameRect.top
        indents[2] = imageRect.right - frameRect.right
        indents[3] = imageRect.bottom - frameRect.bottom

        // Only gaps between the image edges and the frame edges are kept
        if (!(indents[0] > 0)) indents[0] = 0f
        if (!(indents[1] > 0)) indents[1] = 0f
        if (!(indents[2] < 0)) indents[2] = 0f
        if (!(indents[3] < 0)) indents[3] = 0f

        return indents
    }

    private fun round(value: Float): Float {
        // Rounds to two decimals, e.g. 1.23456 becomes 1.23; a pinch factor of 1.004 becomes 1.0,
        // which _postScale does nothing with.
        return (100 * value).roundToInt() / 100f
    }

    private fun cancelAllAnimations() {
        removeCallbacks(_wrapCropBoundsRunnable)
    }

    private fun checkActionEnd() {
        // Always animated, since it runs in answer to a finger lift.
        _setImageToWrapCropBounds(true)
    }

    // region HELPERS
    class WrapCropBoundsRunnable(
        cropImageView: CropImageView,
        private val _durationMs: Long,
        private val _oldX: Float,
        private val _oldY: Float,
        private val _centerDiffX: Float,
        private val _centerDiffY: Float,
        private val _oldScale: Float,
        private val _deltaScale: Float,
        private val _willBeImageInBoundsAfterTranslate: Boolean,
        private val _onAnimationEndListener: OnAnimationListener?
    ) : Runnable {
        interface OnAnimationListener {
            fun onAnimationEnd()
        }

        /**
         * A weak reference lets a pending runnable avoid keeping the view alive; once the view is
         * collected, run does nothing.
         */
        private val _cropImageView = WeakReference(cropImageView)
        /**
         * The clock starts at construction, so the time until the first run counts towards the
         * duration.
         */
        private val _startTime = System.currentTimeMillis()

        override fun run() {
            val cropImageView = _cropImageView.get()
            if (cropImageView != null) {
                // Elapsed time is capped at the duration, so the easing never overshoots.
                val currentMs = min(_durationMs.toFloat(), (System.currentTimeMillis() - _startTime).toFloat())
                // The eased values are total offsets from the start; e.g. a 100 px diff at 250 of
                // 500 ms gives 100 × ((-0.5)³ + 1) = 87.5.
                val newX = easeOut(currentMs, _centerDiffX, _durationMs.toFloat())
                val newY = easeOut(currentMs, _centerDiffY, _durationMs.toFloat())
                val newScale = easeInOut(currentMs, _deltaScale, _durationMs.toFloat())
                if (currentMs < _durationMs.toFloat()) {
                    // Only the remainder is applied: the eased offset minus the distance already
                    // moved from the old centre; e.g. 87.5 - 60 = 27.5.
                    cropImageView._postTranslate(newX - (cropImageView.getImageCenterX() - _oldX), newY - (cropImageView.getImageCenterY() - _oldY))
                    if (!_willBeImageInBoundsAfterTranslate) {
                        // Scale is set to an absolute eased target, old scale plus eased delta,
                        // about the frame centre.
                        cropImageView.zoomInImage(_oldScale + newScale, cropImageView.frameRect.centerX(), cropImageView.frameRect.centerY())
                    }
                    // The animation stops early as soon as the frame is covered; otherwise it
                    // reposts for the next frame.
                    if (!trapToRect(cropImageView._currentImageCorners).contains(cropImageView.frameRect)) {
                        cropImageView.post(this)
                    } else {
                        _onAnimationEndListener?.onAnimationEnd()
                    }
                } else {
                    // Once the duration has elapsed the listener is notified and no further step
                    // is applied.
                    _onAnimationEndListener?.onAnimationEnd()
                }
            }
        }

        private fun easeOut(time: Float, start: Float, duration: Float): Float {
            // Cubic ease-out, start × ((t/d - 1)³ + 1): 0 at t = 0 and start at t = d.
            val postFix = time / duration - 1.0f
            return start * (postFix * postFix * postFix + 1.0f)
        }

        private fun easeInOut(time: Float, start: Float, duration: Float): Float {
            var cTime = time
            // Time is measured in half-durations: the first half eases in and the second eases
            // out, passing start/2 at the midpoint. E.g. d = 500 and t = 125 give start × 0.0625.
            cTime /= duration / 2.0f
            return if (cTime < 1.0f) {
                start / 2.0f * cTime * cTime * cTime
            } else {
                cTime -= 2.0f
                start / 2.0f * (cTime * cTime * cTime + 2.0f)
            }
        }
    }
    // endregion HELPERS

    // region LISTENERS
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX is the previous position minus the new one, so negating it moves the image
            // with the finger.
            val dx = round(distanceX)
            val dy = round(distanceY)

            _postTranslate(-dx, -dy)

            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Returning true resets the detector's baseline, so each scaleFactor is relative to
            // the previous event.
            val value = round(detector.scaleFactor)
            _postScale(value, detector.focusX, detector.focusY)
            return true
        }
    }
    // endregion LISTENERS

    // region GETTERS
    val frameRect = RectF()
    /**
     * The drawable's bounds in its own pixel coordinates.
     */
    private val _initialImageRect = RectF()
    /**
     * Corner x,y pairs in the order top-left, top-right, bottom-right, bottom-left, set by
     * _placeDrawable.
     */
    private lateinit var _initialImageCorners: FloatArray
    /**
     * The same corners mapped into view coordinates by the current matrix.
     */
    private val _currentImageCorners = FloatArray(_rectCornerPointsCoordinates)
    private var _viewWidth = 0f
    private var _viewHeight = 0f
    /**
     * The frame is a square whose side is the device screen width in pixels.
     */
    private var _frameWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
    private var _frameHeight = _frameWidth
    /**
     * Multiplier on the cover scale in _placeDrawable; it stays 1.
     */
    private var _initScale = 1f

    private val _viewMatrix = Matrix()
    private val _viewRect = RectF()

    private fun getCurrentScale(): Float {
        // Reads the view's imageMatrix, not the scratch _viewMatrix.
        return _getMatrixScale(imageMatrix)
    }

    private fun getImageWidthPx(): Float {
        // Width is the distance from top-left to top-right, so it holds under rotation.
        return sqrt(
            (_currentImageCorners[2] - _currentImageCorners[0]).toDouble().pow(2.0) +
                    (_currentImageCorners[3] - _currentImageCorners[1]).toDouble().pow(2.0)
        ).toFloat()
    }

    private fun getImageHeightPx(): Float {
        // Height is the distance from top-right to bottom-right.
        return sqrt(
            (_currentImageCorners[4] - _currentImageCorners[2]).toDouble().pow(2.0) +
                    (_currentImageCorners[5] - _currentImageCorners[3]).toDouble().pow(2.0)
        ).toFloat()
    }

    private fun getImageCenterX(): Float {
        // The centre is the mean of the four corners.
        return (_currentImageCorners[0] + _currentImageCorners[2] + _currentImageCorners[4] + _currentImageCorners[6]) / 4
    }

    private fun getImageCenterY(): Float {
        return (_currentImageCorners[1] + _currentImageCorners[3] + _currentImageCorners[5] + _currentImageCorners[7]) / 4
    }
    // endregion GETTERS
    // endregion PRIVATE
    // endregion METHODS

    // region VARIABLES
    private var _onMaximumScaleListener: OnMaximumScaleListener? = null
    /**
     * Told when each touch begins and when the finger lifts.
     */
    private var _actionListener: ActionListener? = null
    /**
     * Holds the last posted wrap animation so the next touch can remove it.
     */
    private var _wrapCropBoundsRunnable: Runnable? = null
    private var _gestureDetector: GestureDetector? = null
    private var _scaleGestureDetector: ScaleGestureDetector? = null

    private val _backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Plain paint used only to composite the overlay bitmap.
     */
    private val _tempPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val _transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val _strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val _dimensionContext = DimensionContext(context)
    private val _porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private val _onAnimationEndListener: WrapCropBoundsRunnable.OnAnimationListener? = null
    // endregion VARIABLES

    // region CONSTANTS
    companion object {
        /**
         * Four corners times an x and a y.
         */
        private const val _rectCornerPointsCoordinates = 8
        /**
         * Upper bound on the scale measured by _getMatrixScale.
         */
        private const val _maxScale = 3f
        /**
         * Length of the wrap animation in milliseconds.
         */
        private const val _animationCropDuration = 500

        private fun getCornersFromRect(r: RectF): FloatArray {
            // The order must match the index pairs that the width, height and centre getters read.
            return floatArrayOf(r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom)
        }

        private fun trapToRect(array: FloatArray): RectF {
            // Inverted infinite bounds let the first point set all four sides.
            val r = RectF(
                Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY
            )

            var i = 1
            while (i < array.size) {
                // Points are rounded to one decimal before comparing, so 539.96 becomes 540.0 and
                // tiny float errors do not break contains checks.
                val x = (10 * array[i - 1]).roundToInt() / 10f
                val y = (10 * array[i]).roundToInt() / 10f

                r.left = if (x < r.left) x else r.left
                r.top = if (y < r.top) y else r.top
                r.right = if (x > r.right) x else r.right
                r.bottom = if (y > r.bottom) y else r.bottom

                i += 2
            }

            // For an empty array sort swaps the infinities, which gives an unbounded rect.
            r.sort()

            return r
        }
    }
    // endregion CONSTANTS
}
