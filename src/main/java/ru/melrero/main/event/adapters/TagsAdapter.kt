/*
 * Binds a list of tags to RecyclerView rows whose root view shows each tag's name. Submitted lists
 * are diffed through DiffUtils, which matches rows by identity and rebinds a kept row only when
 * the tag changes.
 */
package ru.melrero.main.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.melrero.databinding.LayoutItemTagBinding
import ru.melrero.domain.Tag

/**
 * The event's tags, one name per row.
 */
class TagsAdapter : ListAdapter<Tag, TagsAdapter.TagViewHolder>(DiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(LayoutItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TagViewHolder(
        private val binding: LayoutItemTagBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: Tag) {
            binding.root.text = tag.name
        }
    }

    private class DiffUtils : DiffUtil.ItemCallback<Tag>() {
        /**
         * Rows match on identity alone, so a tag whose name changes but whose identity stays the
         * same is updated in place, not removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean =
            oldItem.identity == newItem.identity

        /**
         * Whole-object equality decides whether a matched row must be bound again.
         */
        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean =
            oldItem == newItem
    }
}
