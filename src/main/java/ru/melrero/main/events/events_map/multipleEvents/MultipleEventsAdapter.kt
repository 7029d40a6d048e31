/*
 * Shows map events in a RecyclerView, inflating each row from the bottom-sheet layout. DiffUtil
 * treats two items as the same entry when their event ids match, and as unchanged when the events
 * are fully equal. A row is bound by assigning an event to its holder; the holder's setter fills
 * the row and wires the info button to the delegate. attachDelegate must be called before rows are
 * created, because each holder keeps the delegate it was given at creation.
 */
package ru.melrero.main.events.events_map.multipleEvents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import common.library.android.widget.gone
import common.library.android.widget.visible

import ru.melrero.databinding.FragmentBottomSheetEventsMapBinding
import ru.melrero.domain.events.MapEvent

class MultipleEventsAdapter : ListAdapter<MapEvent, MultipleEventsAdapter.ViewHolder>(DiffUtils()) {
    private var multipleEventsDelegate: MultipleEventsDelegate? = null

    fun attachDelegate(multipleEventsDelegate: MultipleEventsDelegate) {
        this.multipleEventsDelegate = multipleEventsDelegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentBottomSheetEventsMapBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding, multipleEventsDelegate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mapEvent = getItem(position)
    }


    class DiffUtils : DiffUtil.ItemCallback<MapEvent>() {

        override fun areItemsTheSame(oldItem: MapEvent, newItem: MapEvent): Boolean {
            return oldItem.eventId == newItem.eventId
        }

        override fun areContentsTheSame(oldItem: MapEvent, newItem: MapEvent): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: FragmentBottomSheetEventsMapBinding,
        private val multipleEventsDelegate: MultipleEventsDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {
        var mapEvent: MapEvent? = null
            set(value) {
                // Assigning null is ignored, so the row keeps showing its previous event.
                if (value == null)
                    return

                field = value

                binding.apply {
                    content.visible()
                    progress.gone()
                    cancel.gone()

                    // These reads go through the getter, which returns the event that was just
                    // stored.
                    title.text = mapEvent?.title
                    period.text =
                        "${mapEvent?.eventDuration?.start} - ${mapEvent?.eventDuration?.endInclusive}"
                    address.text = mapEvent?.address?.title

                    info.setOnClickListener {
                        // The event is read at click time, so a row that has been rebound reports
                        // its current event id.
                        multipleEventsDelegate?.onDetailsClicked("${mapEvent?.eventId?.unwrap()}")
                    }
                }

            }
    }
}
