/*
 * Recolors a MaterialToolbar as content scrolls, and restyles its icons.
 * setBackgroundAndIconsColorByScroll turns the scroll offset into a fraction from 0 to 1 through
 * ToolbarInterpolation. It blends the background, icon and title colors between their start and
 * target values by that fraction. It then applies a multiply filter to each image button, each
 * menu item drawable and the overflow icon. The other two helpers give the overflow icon a fixed
 * tint, or give each ImageButton child a circular background, a ripple and a new icon.
 */
package ru.melrero.core

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageButton

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.appbar.MaterialToolbar

import common.library.android.R
import androidx.core.graphics.ColorUtils

fun MaterialToolbar.setBackgroundAndIconsColorByScroll(
    scrollFactor: Int,
    @ColorInt initBackgroundColor: Int = ContextCompat.getColor(context, R.color.transparent_bg),
    @ColorInt targetBackgroundColor: Int = ContextCompat.getColor(
        context,
        ru.melrero.R.color.color_white
    ),
    @ColorInt initControlsColor: Int = ContextCompat.getColor(context, ru.melrero.R.color.color_white),
    @ColorInt targetControlsColor: Int = ContextCompat.getColor(
        context,
        ru.melrero.R.color.color_primary
    ),
    interpolation: ToolbarInterpolation? = null,
    l: ((Int) -> Unit)? = null
) {
    // With no interpolation, the default builder gives no start offset and velocity 4, so the
    // fraction reaches 1 at 256 / 4 = 64 px. For example, scrollFactor 32 gives 0.5, halfway
    // between each pair of colors.
    val interpolationFactor = interpolation?.ofScrollPx(scrollFactor)
        ?: ToolbarInterpolation.Builder().build().ofScrollPx(scrollFactor)
    val blendToolbarColor =
        ColorUtils.blendARGB(initBackgroundColor, targetBackgroundColor, interpolationFactor)
    val blendIconsColor = ColorUtils.blendARGB(initControlsColor, targetControlsColor, interpolationFactor)
    // The title color fades from the library's transparent color to black, whatever control colors
    // are passed.
    val blendColor = ColorUtils.blendARGB(
        ContextCompat.getColor(
            context,
            R.color.transparent
        ),
        ContextCompat.getColor(context, ru.melrero.R.color.color_black),
        interpolationFactor
    )
    when {
        // When a callback is given, it receives the blended icon color, and the title and subtitle
        // colors are left as they are.
        l != null -> l(blendIconsColor)
        else -> {
            setTitleTextColor(blendColor)
            setSubtitleTextColor(blendColor)
        }
    }
    setBackgroundColor(blendToolbarColor)
    // MULTIPLY scales the drawable's own pixels by the blend, so only white parts of an icon take
    // the exact blended color.
    val colorFilter = PorterDuffColorFilter(blendIconsColor, PorterDuff.Mode.MULTIPLY)
    children.forEach {
        when (it) {
            is ImageButton -> it.drawable.setColorFilter(colorFilter)
            is ActionMenuView -> {
                // Menu item drawables are filtered in a runnable queued on each item view, so the
                // change applies after the current call returns, not at once.
                it.children.filterIsInstance<ActionMenuItemView>().forEach { menuItemView ->
                    menuItemView.compoundDrawables.filterNotNull().forEach { drawable ->
                        menuItemView.post {
                            drawable.colorFilter = colorFilter
                        }
                    }
                }
            }
        }
    }
    overflowIcon?.setColorFilter(colorFilter)
}

fun MaterialToolbar.setOverflowIconColor(color: Int) {
    // SRC_ATOP replaces the icon's color with the given one while keeping its alpha, unlike the
    // multiply filter used on scroll.
    overflowIcon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

fun MaterialToolbar.setHomeButtonToCircleStyle(@DrawableRes iconDrawable: Int) {
    (0 until childCount).forEach { index ->
        val child = getChildAt(index)
        // Every ImageButton child gets the same icon, ripple and circle background; other children
        // are skipped.
        if (child is ImageButton) {
            child.foreground =
                ContextCompat.getDrawable(context, ru.melrero.R.drawable.ripple_circle)
            child.setImageResource(iconDrawable)
            child.setBackgroundResource(ru.melrero.R.drawable.background_circle)
        }
    }
}
