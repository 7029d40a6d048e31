/*
 * Static helpers that merge a bitmap transformation into existing Glide request options and return
 * the merged options, callable from Java.
 */
package ru.melrero

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

object GlideExtensions {

    /**
     * The radius is in pixels, so callers convert from dp first.
     */
    @JvmStatic
    fun roundCorners(
        options: BaseRequestOptions<*>,
        radiusPx: Int
    ): BaseRequestOptions<*> = options.apply(
        RequestOptions().transform(RoundedCorners(radiusPx))
    )

    /**
     * CenterCrop runs before RoundedCorners, so corners are rounded on the cropped bitmap.
     */
    @JvmStatic
    fun centerCropWithRoundCorners(
        options: BaseRequestOptions<*>,
        radiusPx: Int
    ): BaseRequestOptions<*> = options.apply(
        RequestOptions().transform(CenterCrop(), RoundedCorners(radiusPx))
    )
}
