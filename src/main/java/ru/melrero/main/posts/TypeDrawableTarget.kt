package ru.melrero.main.posts

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.melrero.databinding.LayoutItemPostBinding

/**
 * Target that shows the loaded [Drawable] at the start of the post type label.
 */
class TypeDrawableTarget(private val binding: LayoutItemPostBinding) : CustomTarget<Drawable>() {
    /**
     * Intrinsic bounds let the icon keep its own size.
     */
    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        binding.type.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Glide calls this when the request is cleared; the placeholder replaces a drawable Glide may
     * recycle.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        binding.type.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
    }
}
