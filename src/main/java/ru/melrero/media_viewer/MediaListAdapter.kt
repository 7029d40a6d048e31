/*
 * Shows a list of media Uris as image thumbnails and reports taps as list positions. Every
 * ViewHolder gets the adapter's one shared flow, so clicks from all rows land in a single stream
 * that callers collect through onItemClick. Binding loads the Uri into the row's image view and
 * sets a new click listener. New lists go through ListAdapter's diffing.
 */
package ru.melrero.media_viewer

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.images
import ru.melrero.databinding.LayoutItemMediaViewerListItemBinding

/**
 * The same comparator is passed for both item identity and content checks.
 */
class MediaListAdapter : ListAdapter<Uri, MediaListAdapter.ViewHolder>(
    ItemCallbacks.of(
        idComparator = EqualityComparators.value(),
        contentComparator = EqualityComparators.value()
    )
) {

    /**
     * With no replay or buffer, clicks emitted while nobody collects are dropped and never
     * delivered later.
     */
    private val _onItemClick = MutableSharedFlow<Int>()
    val onItemClick: Flow<Int> get() = _onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutItemMediaViewerListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewHolder(it, _onItemClick) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    class ViewHolder(
        private val binding: LayoutItemMediaViewerListItemBinding,
        val onItemClick: MutableSharedFlow<Int>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is replaced on every bind and emits the adapter position at the
         * time of the click, not the Uri.
         */
        fun bind(item: Uri, position: Int) {
            binding.root.setOnClickListener {
                // Only emits while the binding is attached to a lifecycle
                val current = bindingAdapterPosition
                // The holder reports NO_POSITION while it is being removed or waiting for layout,
                // so taps in that state are ignored.
                if (current != RecyclerView.NO_POSITION) {
                    // emit can suspend until collectors take the value, so it runs in a coroutine
                    // on the binding's scope and not inside the click callback.
                    binding.scope?.launch { onItemClick.emit(current) }
                }
            }
            // The request fades the image in and center-crops it into the row's image view.
            images
                .load(item)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(binding.mediaViewerListItem)
        }

    }
}
