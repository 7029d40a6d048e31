/*
 * Shows a list of recycle types that can be selected, and reports each tap to observers. Items
 * live in a persistent set, and rows are read by index with elementAt, so row order follows the
 * set's iteration order. A tap stores a copy of the set with that row flipped, rebinds the row,
 * and emits the flipped item to collectors of onRecycleTypeClick.
 */
package ru.melrero.main.posts.createPost.selectPostType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import common.library.android.getSupportColor

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.databinding.LayoutItemSelectPostRecycleTypeBinding
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.images

internal class SelectPostRecycleTypeAdapter(
    private var list: PersistentSet<PostRecycleTypeItem>,
) : RecyclerView.Adapter<SelectPostRecycleTypeAdapter.ViewHolder>() {
    data class PostRecycleTypeItem(
        val postType: PostRecycleType,
        val isSelected: Boolean
    )
    inner class ViewHolder(val binding: LayoutItemSelectPostRecycleTypeBinding, val onRecycleTypeClick: MutableSharedFlow<PostRecycleTypeItem>) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item:PostRecycleTypeItem, position: Int) {
            binding.apply {
                // Toggles the item's selection locally and reports the toggled item to listeners
                root.setOnClickListener {
                    // The set is copied to a list so the entry at the bound position can be
                    // replaced. The list is then turned back into a set, which becomes the new
                    // state.
                    list = list.toMutableList().apply{
                        set(position, item.copy(isSelected = !item.isSelected))
                    }.toPersistentSet()
                    // This runs after the state is replaced, so the rebind reads the flipped item.
                    // For example, an unselected row at position 2 comes back with the colored
                    // icon and a black title.
                    notifyItemChanged(position)
                    // The flow has no replay or buffer, so emit suspends until the current
                    // collectors take the item. If there are no collectors, the item is dropped.
                    CoroutineScope(Dispatchers.Main).launch {
                        onRecycleTypeClick.emit(item.copy(isSelected = !item.isSelected))
                    }
                }
                // Selected rows get the colored icon and other rows the gray one. The drawable
                // fallback is shown if loading fails.
                this@ViewHolder.images.load(if(item.isSelected) item.postType.icon else item.postType.iconGray).error(R.drawable.ic_all_categories_variant).into(icon)
                title.text = item.postType.title
                title.setTextColor(root.context.getSupportColor(if(item.isSelected) R.color.color_black else R.color.color_icons))
            }
        }
    }

    private val _onRecycleTypeClick = MutableSharedFlow<PostRecycleTypeItem>()
    val onRecycleTypeClick: SharedFlow<PostRecycleTypeItem> = _onRecycleTypeClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemSelectPostRecycleTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), _onRecycleTypeClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list.elementAt(position), position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
