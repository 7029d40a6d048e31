/*
 * Wraps a drawable with DrawableCompat so it can take tint settings.
 */
package common.library.android

import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.asTintable(): Drawable = DrawableCompat.wrap(this)
