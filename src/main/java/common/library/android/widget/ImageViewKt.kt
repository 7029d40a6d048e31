/*
 * Sets an RDrawable on an ImageView using the view's context; null clears the image.
 */
@file:JvmName("ImageViewKt")

package common.library.android.widget

import android.widget.ImageView

import common.library.android.drawable.RDrawable

fun ImageView.setImageDrawable(image: RDrawable?) {
    setImageDrawable(image?.asDrawable(context))
}
