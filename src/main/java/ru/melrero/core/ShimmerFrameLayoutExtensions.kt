package ru.melrero.core

import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Extension property for the ShimmerFrameLayout class that indicates whether the shimmer animation is
 * currently started or stopped.
 *
 * Retrieves the current shimmer animation state.
 *
 * Sets the shimmer animation state to started or stopped.
 */
var ShimmerFrameLayout.isShimmerAnimated: Boolean
    get() = isShimmerStarted()
    set(value) {
        // Reads come from isShimmerStarted, so the property always mirrors the layout's actual
        // state.
        if (value) {
            startShimmer()
        } else {
            stopShimmer()
        }
    }

/**
 * The call form of [isShimmerAnimated]'s setter.
 */
@JvmName("startOrStopShimmer")
fun ShimmerFrameLayout.setShimmerAnimated(value: Boolean) {
    isShimmerAnimated = value
}
