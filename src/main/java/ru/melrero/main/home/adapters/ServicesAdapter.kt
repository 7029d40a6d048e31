/*
 * Displays a list of Service entries in a RecyclerView and reports taps on them. The ListAdapter
 * diffs new lists with DiffUtils, then onBindViewHolder passes each item to its ViewHolder. The
 * holder's service setter fills the title, subtitle, icon and background and attaches the click
 * callback given to the adapter.
 */
package ru.melrero.main.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import common.library.android.string.RString

import ru.melrero.databinding.LayoutItemHomeServiceBinding

class ServicesAdapter(
    private val onServiceClick: ServicesAdapter.Service.() -> Unit
) : ListAdapter<ServicesAdapter.Service, ServicesAdapter.ViewHolder>(DiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemHomeServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onServiceClick = onServiceClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.service = getItem(position)
    }

    class DiffUtils : DiffUtil.ItemCallback<Service>() {

        override fun areItemsTheSame(oldItem: Service, newItem: Service): Boolean {
            // Rows are matched by title alone. Two entries with equal titles but different types
            // count as the same row, so the change is handled as a content update rather than a
            // remove and insert.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Service, newItem: Service): Boolean {
            // Data class equality compares all five constructor fields, so any change, including
            // to the drawable ids, rebinds the row.
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: LayoutItemHomeServiceBinding,
        private val onServiceClick: Service.() -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        // A null value is ignored and keeps the previously bound service.
        var service: Service? = null
            set(value) {
                value?.let { newService ->
                    field = newService
                    with(binding) {
                        title.text = newService.title.asString(root.context)
                        subtitle.text = newService.subtitle.asString(root.context)
                        icon.setImageResource(newService.icon)
                        root.setBackgroundResource(newService.background)
                        // The listener is replaced on every bind. A recycled holder therefore
                        // reports the service it currently shows, not one it showed before.
                        root.setOnClickListener { onServiceClick(newService) }
                    }
                }
            }
    }

    data class Service(
        val type: Type,
        val title: RString,
        val subtitle: RString,
        @DrawableRes val background: Int,
        @DrawableRes val icon: Int
    ) {

        enum class Type {
            Centers,
            University,
            Journal
        }
    }
}
