/*
 * Reads the system status bar and navigation bar heights in pixels by looking up the platform's
 * own dimen resources by name.
 */
package ru.melrero.core.window

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.Dimension

/**
 * Высота статус-бара в пикселях.
 */
@get:Dimension(unit = Dimension.PX)
val Resources.getStatusBarHeight: Int
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    get() {
        val resourceId = getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, so any id above zero is usable;
        // otherwise a fixed 60 px is returned.
        return if (resourceId > 0) {
            getDimensionPixelSize(resourceId)
        } else {
            60
        }
    }

/**
 * Высота навигационной панели в пикселях.
 */
@get:Dimension(unit = Dimension.PX)
val Resources.getNavigationBarHeight: Int
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    get() {
        // Same lookup as the status bar height, with the same 60 px fallback.
        val resourceId = getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            getDimensionPixelSize(resourceId)
        } else {
            60
        }
    }
