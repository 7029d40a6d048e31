/*
 * Immutable per-edge sizes in start/end terms, so one border mirrors under right-to-left layouts.
 * Factories either set every edge or copy the zero border with chosen edges replaced. left and
 * right then map edges to physical sides for a layout direction.
 */
package common.library.android

import android.view.View
import common.library.android.dimension.Dimension

data class Border private constructor(
    val start: Dimension,
    val top: Dimension,
    val end: Dimension,
    val bottom: Dimension
) {
    companion object {
        fun create(value: Dimension): Border {
            return create(value, value, value, value)
        }

        fun create(start: Dimension, top: Dimension, end: Dimension, bottom: Dimension): Border {
            return Border(start, top, end, bottom)
        }

        /**
         * Every single-edge and pair factory below copies this, so edges they don't name stay
         * zero.
         */
        val none = create(Dimension.zero)

        fun horizontal(value: Dimension) = none.copy(start = value, end = value)

        fun horizontal(start: Dimension, end: Dimension) = none.copy(start = start, end = end)

        fun start(value: Dimension) = none.copy(start = value)

        fun end(value: Dimension) = none.copy(end = value)

        fun vertical(value: Dimension) = none.copy(top = value, bottom = value)

        fun vertical(top: Dimension, bottom: Dimension) = none.copy(top = top, bottom = bottom)

        fun bottom(value: Dimension) = none.copy(bottom = value)

        fun top(value: Dimension) = none.copy(top = value)
    }

    /**
     * With RTL, left gives end and right gives start; INHERIT, LOCALE or any other value throws.
     */
    fun left(layoutDirection: Int) = when (layoutDirection) {
        View.LAYOUT_DIRECTION_LTR -> start
        View.LAYOUT_DIRECTION_RTL -> end
        else -> throw IllegalArgumentException("Unsupported layout direction.")
    }

    fun right(layoutDirection: Int) = when (layoutDirection) {
        View.LAYOUT_DIRECTION_LTR -> end
        View.LAYOUT_DIRECTION_RTL -> start
        else -> throw IllegalArgumentException("Unsupported layout direction.")
    }
}
