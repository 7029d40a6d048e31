/*
 * Lets one view route touches to several other views whose hit areas are grown by a fixed margin.
 * The companion builds a platform TouchDelegate for each target from its hit rectangle, and
 * expandTouch keeps them in a list. onTouchEvent offers each event to them in the order they were
 * added, until one consumes it. The base class gets an empty rectangle, so only the list decides
 * the result.
 */
package common.library.android.widget.touchDelagate

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

import common.library.android.dimension.Dimension
import common.library.android.dimension.dimensions
import common.library.android.widget.isVisible

class CompositeTouchDelegate(
    view: View,
) : TouchDelegate(emptyRect, view) {
    companion object {
        private val emptyRect = Rect()

        fun create(
            view: View,
            extraSpace: Dimension,
        ): TouchDelegate {
            val space = view.context.dimensions().toPX(extraSpace).toInt()

            return Rect().also {
                when (view.isVisible) {
                    // A hidden view keeps the empty rectangle, so its delegate matches no touch.
                    false -> {
                    }
                    true -> {
                        view.getHitRect(it)
                        // Grows the rectangle on every side: a hit rect of (10, 10, 50, 50) with
                        // space 8 becomes (2, 2, 58, 58).
                        it.top -= space
                        it.bottom += space
                        it.left -= space
                        it.right += space
                    }
                }
            }.let { rect -> TouchDelegate(rect, view) }
        }
    }

    private val delegates = mutableListOf<TouchDelegate>()

    private fun addDelegate(delegate: TouchDelegate) {
        delegates += delegate
    }

    fun expandTouch(extraSpace: Dimension, views: Array<out View>) {
        views.forEach { view ->
            addDelegate(create(view, extraSpace))
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        delegates.forEach { delegate ->
            // A delegate may move the event's location, so restore it for each one
            event.setLocation(x, y)
            // The first delegate to consume the event wins, and later delegates never see it.
            if (delegate.onTouchEvent(event)) {
                return true
            }
        }

        return false
    }
}
