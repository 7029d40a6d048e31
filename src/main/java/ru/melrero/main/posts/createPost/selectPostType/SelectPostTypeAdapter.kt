package ru.melrero.main.posts.createPost.selectPostType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import ru.melrero.images
import ru.melrero.databinding.LayoutItemSelectPostTypeBinding
import ru.melrero.domain.profile.posts.postType.PostType

class SelectPostTypeAdapter(
    private val list: PersistentSet<PostType>
) : RecyclerView.Adapter<SelectPostTypeAdapter.ViewHolder>() {

    inner class ViewHolder(
        val binding: LayoutItemSelectPostTypeBinding,
        val onTypeClick: MutableSharedFlow<PostType>
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(postType: PostType) {
            binding.root.setOnClickListener {
                // tryEmit never suspends, so the click is sent straight from the listener.
                onTypeClick.tryEmit(postType)
            }
            images
                .load(postType.icon)
                .into(binding.icon)
            binding.title.text = postType.title
        }
    }

    /**
     * No replay and a one-slot buffer that keeps the newest click, so a click emitted while
     * nothing collects is dropped, and a slow collector gets only the latest pending click.
     */
    private val _onTypeClick = MutableSharedFlow<PostType>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onTypeClick: SharedFlow<PostType>
        get() = _onTypeClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemSelectPostTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Every holder shares the adapter's single click flow.
        return ViewHolder(binding, _onTypeClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row order follows the set's iteration order.
        holder.bind(list.elementAt(position))
    }

    override fun getItemCount(): Int = list.size

}
