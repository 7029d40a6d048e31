/*
 * Limits each fling to one item. The target is the neighbour of the current snap view, chosen by
 * the sign of the velocity.
 */
package ru.melrero.main.home.centers.map

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class ServiceMapSnapHelper : LinearSnapHelper() {
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int,
    ): Int {
        val view = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        var position = layoutManager.getPosition(view)
        // Velocity below zero steps back: velocityX -500 at position 3 targets 2.
        val isForward = if (layoutManager.canScrollHorizontally()) velocityX < 0 else velocityY < 0
        if (isForward) position-- else position++
        val last = layoutManager.itemCount - 1
        // Clamps the target into 0..last, so -1 becomes 0.
        return last.coerceAtMost(position.coerceAtLeast(0))
    }
}
