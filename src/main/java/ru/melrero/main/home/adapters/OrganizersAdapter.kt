/*
 * Shows organizers as a RecyclerView list, each row with a name and a circle-cropped icon, and
 * reports taps through a callback. The adapter passes that one callback to every holder; binding
 * assigns the item to the holder, whose setter fills the views. DiffUtils lets ListAdapter match
 * rows by id and redraw when the Organizer differs by equality.
 */
package ru.melrero.main.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.melrero.databinding.LayoutItemHomeOrganizatorBinding
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.images

class OrganizersAdapter(private val onOrganizerClick: (Organizer) -> Unit) :
    ListAdapter<Organizer, OrganizersAdapter.ViewHolder>(DiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutItemHomeOrganizatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onOrganizerClick
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.organizer = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemHomeOrganizatorBinding,
        private val onOrganizerClick: (Organizer) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        var organizer: Organizer? = null
            set(value) {
                // A null value is ignored, so the holder keeps its previous organizer and views.
                if (value != null) {
                    field = value

                    binding.title.text = value.name

                    images.load(value.icon).circleCrop().into(binding.icon)

                    // The listener is replaced on each bind, so a recycled row reports the item it
                    // now shows.
                    binding.root.setOnClickListener {
                        onOrganizerClick.invoke(value)
                    }
                }
            }
    }

    class DiffUtils : DiffUtil.ItemCallback<Organizer>() {

        override fun areItemsTheSame(oldItem: Organizer, newItem: Organizer): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Organizer, newItem: Organizer): Boolean =
            oldItem == newItem

    }

}
