/*
 * Turns a list of image Uris into RecyclerView pages: a submitted list is diffed by Uri equality,
 * each page inflates its own image layout, and binding has the app's images loader draw that Uri
 * into the page's image view.
 */
package ru.melrero.media_viewer

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.melrero.databinding.LayoutItemMediaViewerImageBinding
import ru.melrero.images

/**
 * The pager's pages: one whole image each, in the order given.
 */
class MediaImageAdapter : ListAdapter<Uri, MediaImageAdapter.ViewHolder>(DiffUtils()) {

    class ViewHolder(
        private val binding: LayoutItemMediaViewerImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Uri) {
            images
                .load(item)
                .fitCenter()
                .into(binding.mediaViewerImageItem)
        }
    }

    /**
     * A Uri is its own identity and content.
     */
    private class DiffUtils : DiffUtil.ItemCallback<Uri>() {
        /**
         * Equality is the only test, so resubmitting a list with the same Uris redraws nothing,
         * even if the image behind a Uri has changed.
         */
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutItemMediaViewerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
