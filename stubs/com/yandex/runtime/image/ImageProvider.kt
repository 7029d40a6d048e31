// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
package com.yandex.runtime.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat

/** Gives the map an image by id; images with the same id are the same image. */
abstract class ImageProvider {
    abstract fun getId(): String

    abstract fun getImage(): Bitmap?

    companion object {
        fun fromResource(context: Context, resourceId: Int): ImageProvider = object : ImageProvider() {
            override fun getId() = "resource_$resourceId"

            override fun getImage(): Bitmap? {
                val drawable = ContextCompat.getDrawable(context, resourceId) ?: return null
                val width = drawable.intrinsicWidth.coerceAtLeast(1)
                val height = drawable.intrinsicHeight.coerceAtLeast(1)
                return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(Canvas(it))
                }
            }
        }

        fun fromBitmap(bitmap: Bitmap?): ImageProvider = object : ImageProvider() {
            override fun getId() = "bitmap_${System.identityHashCode(bitmap)}"

            override fun getImage() = bitmap
        }
    }
}
