/*
 * Clips child drawing to a rounded rectangle covering the layout's bounds, or leaves it unclipped.
 * The mode comes from XML attributes at construction or from the mode property later, and setting
 * it drops the cached corner radii and requests a redraw. On each draw, dispatchDraw builds a path
 * from the current width and height. It gets per-corner pixel radii from resolveRoundCorners,
 * which maps start/end corners to left/right and caches the result until the next mode change.
 */
package common.library.android.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import common.library.android.R
import common.library.android.dimension.Dimension
import common.library.android.dimension.dimensions
import common.library.android.dimension.px

class ClipPathLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    sealed class Mode {

        data object None : Mode()

        /**
         * A specific corner radius overrides the shared radius for that corner; a corner with
         * neither is square (0 px).
         */
        data class RoundCorners(
            val radius: Dimension?,
            val radiusTopStart: Dimension?,
            val radiusTopEnd: Dimension?,
            val radiusBottomStart: Dimension?,
            val radiusBottomEnd: Dimension?,
        ) : Mode() {

            constructor(radius: Dimension) : this(radius, null, null, null, null)

            constructor(
                radiusTopStart: Dimension?,
                radiusTopEnd: Dimension?,
                radiusBottomStart: Dimension?,
                radiusBottomEnd: Dimension?,
            ) : this(null, radiusTopStart, radiusTopEnd, radiusBottomStart, radiusBottomEnd)

            companion object {

                // Rounds only the top start and top end corners; the shared radius is null, so the
                // bottom corners resolve to 0 px.
                fun top(radius: Dimension): RoundCorners {
                    return RoundCorners(radius, radius, null, null)
                }

            }

        }

    }

    /**
     * Pixel radii after start/end have been mapped to physical sides for the layout direction seen
     * at resolution time.
     */
    private data class ResolvedRoundCorners(
        val radiusTopLeft: Float,
        val radiusTopRight: Float,
        val radiusBottomLeft: Float,
        val radiusBottomRight: Float,
    )

    /**
     * Filled lazily by resolveRoundCorners; null means the radii must be recomputed on the next
     * draw.
     */
    private var resolvedRoundCorners: ResolvedRoundCorners? = null

    private var _mode: Mode

    var mode: Mode
        get() = _mode
        set(value) {
            _mode = value
            // The cache is dropped before invalidate() so the redraw resolves radii from the new
            // mode rather than the old one.
            invalidateRoundCorners()
            invalidate()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ClipPathLayout)
        _mode = try {
            // A missing clip_mode attribute defaults to None, and any code other than the two
            // known ones also falls back to None.
            when (array.getInt(
                R.styleable.ClipPathLayout_clip_mode, modeNoneCode
            )) {
                modeNoneCode -> Mode.None
                modeRoundCornersCode -> Mode.RoundCorners(
                    radius = array.getOptionalNonNegativeDimension(R.styleable.ClipPathLayout_clip_roundCorners_radius)
                        ?.px,
                    radiusTopStart = array.getOptionalNonNegativeDimension(R.styleable.ClipPathLayout_clip_roundCorners_radiusTopStart)
                        ?.px,
                    radiusTopEnd = array.getOptionalNonNegativeDimension(R.styleable.ClipPathLayout_clip_roundCorners_radiusTopEnd)
                        ?.px,
                    radiusBottomStart = array.getOptionalNonNegativeDimension(R.styleable.ClipPathLayout_clip_roundCorners_radiusBottomStart)
                        ?.px,
                    radiusBottomEnd = array.getOptionalNonNegativeDimension(R.styleable.ClipPathLayout_clip_roundCorners_radiusBottomEnd)
                        ?.px
                )
                else -> Mode.None
            }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading an attribute
            // throws.
            array.recycle()
        }
    }

    /**
     * Returns null when the attribute is absent (default -1) or resolves to a negative size, so
     * that corner falls back to the shared radius.
     */
    private fun TypedArray.getOptionalNonNegativeDimension(resId: Int): Int? =
        getDimensionPixelSize(resId, -1).takeIf { it >= 0 }

    /**
     * Clipping around super.dispatchDraw limits the clip to the children; the layout's own
     * background is drawn before this and stays unclipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val clipPath = when (val mode = mode) {
            Mode.None -> null
            is Mode.RoundCorners -> {
                Path().apply {
                    // The rectangle is rebuilt on every draw from the current size, so a resize
                    // needs no cache reset.
                    val rect = RectF(0F, 0F, width.toFloat(), height.toFloat())
                    val resolved = resolveRoundCorners(mode)
                    // addRoundRect takes an x and y radius per corner, clockwise from top-left;
                    // equal pairs give circular corners.
                    addRoundRect(rect, floatArrayOf(
                        resolved.radiusTopLeft, resolved.radiusTopLeft,
                        resolved.radiusTopRight, resolved.radiusTopRight,
                        resolved.radiusBottomRight, resolved.radiusBottomRight,
                        resolved.radiusBottomLeft, resolved.radiusBottomLeft,
                    ), Path.Direction.CW)
                }
            }
        }

        // save() returns the count to restore to, so the clip is undone after the children draw
        // and does not affect later drawing on this canvas.
        val restoreCount: Int? = clipPath?.let { path ->
            canvas.save().also { canvas.clipPath(path) }
        }
        super.dispatchDraw(canvas)
        restoreCount?.let(canvas::restoreToCount)
    }

    private fun invalidateRoundCorners() {
        resolvedRoundCorners = null
    }

    // Start/end corners are mapped to left/right by the layout direction; the result is cached.
    private fun resolveRoundCorners(mode: Mode.RoundCorners): ResolvedRoundCorners {
        // Example: LTR with radius 8 px and radiusTopEnd 16 px gives top-left 8, top-right 16 and
        // both bottom corners 8; in RTL, top-left becomes 16 and top-right 8.
        return resolvedRoundCorners ?: run {
            val isLtr = layoutDirection == View.LAYOUT_DIRECTION_LTR
            val dimens = context.dimensions()
            ResolvedRoundCorners(
                radiusTopLeft = (if (isLtr) {
                    mode.radiusTopStart ?: mode.radius
                } else {
                    mode.radiusTopEnd ?: mode.radius
                })?.let(dimens::toPX) ?: 0F,
                radiusTopRight = (if (isLtr) {
                    mode.radiusTopEnd ?: mode.radius
                } else {
                    mode.radiusTopStart ?: mode.radius
                })?.let(dimens::toPX) ?: 0F,
                radiusBottomLeft = (if (isLtr) {
                    mode.radiusBottomStart ?: mode.radius
                } else {
                    mode.radiusBottomEnd ?: mode.radius
                })?.let(dimens::toPX) ?: 0F,
                radiusBottomRight = (if (isLtr) {
                    mode.radiusBottomEnd ?: mode.radius
                } else {
                    mode.radiusBottomStart ?: mode.radius
                })?.let(dimens::toPX) ?: 0F,
            ).also {
                resolvedRoundCorners = it
            }
        }
    }

    companion object {
        /**
         * Codes read from the clip_mode attribute in init.
         */
        private const val modeNoneCode = 0
        private const val modeRoundCornersCode = 1
    }

}
