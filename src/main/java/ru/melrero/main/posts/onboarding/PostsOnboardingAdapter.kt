/*
 * Shows a fixed list of drawable images in a RecyclerView. Each position inflates one item layout
 * and sets its image from the matching list entry. The list is given once at construction, and its
 * size is the item count.
 */
package ru.melrero.main.posts.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import kotlinx.collections.immutable.PersistentList

import ru.melrero.databinding.LayoutItemPostsOnboardingBinding

class PostsOnboardingAdapter(
    private val images: PersistentList<PostsOnboardingItem>,
) : RecyclerView.Adapter<PostsOnboardingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false leaves attaching the view to the RecyclerView, which
        // adds item views itself.
        val viewBinding = LayoutItemPostsOnboardingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return ViewHolder(viewBinding)
    }

    /**
     * The RecyclerView only binds positions from 0 until getItemCount, so this index stays inside
     * images.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(images[position])

    override fun getItemCount(): Int = images.size

    inner class ViewHolder(
        private val binding: LayoutItemPostsOnboardingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PostsOnboardingItem) {
            binding.image.setImageResource(item.image)
        }
    }

    data class PostsOnboardingItem(
        @DrawableRes val image: Int,
    )
}
