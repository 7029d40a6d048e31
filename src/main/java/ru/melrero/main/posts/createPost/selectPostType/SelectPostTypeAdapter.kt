package ru.melrero.main.posts.createPost.selectPostType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
                // emit is a suspend call, so the click listener launches a coroutine on the main
                // thread to send it.
                CoroutineScope(Dispatchers.Main).launch {
                    onTypeClick.emit(postType)
                }
            }
            images
                .load(postType.icon)
                .into(binding.icon)
            binding.title.text = postType.title
        }
    }

    /**
     * No replay and no buffer, so a click emitted while nothing collects is dropped, and emit
     * waits until every collector takes it.
     */
    private val _onTypeClick = MutableSharedFlow<PostType>()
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
