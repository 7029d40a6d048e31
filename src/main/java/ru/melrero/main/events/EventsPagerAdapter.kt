/*
 * Binds a list of events into item cards and publishes card taps as a flow. ListAdapter diffs each
 * submitted list with DiffUtils, so rows are matched by event id and rebound only when the event
 * changes. Each ViewHolder gets the adapter's single shared flow and emits the event it shows when
 * tapped. Binding dims events that have already ended, shows the period and address only when
 * present, and sums up categories as the first one plus a count of the rest.
 */
package ru.melrero.main.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.images
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemEventBinding
import ru.melrero.domain.events.Event

class EventsPagerAdapter(private val displayFormat: DisplayFormat) :
    ListAdapter<Event, EventsPagerAdapter.ViewHolder>(DiffUtils()) {

    /**
     * No replay or buffer is configured, so emit suspends until current collectors take the event,
     * and a tap with no collector on onClick is dropped.
     */
    private val _onClick: MutableSharedFlow<Event> = MutableSharedFlow()
    val onClick: Flow<Event> = _onClick

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return ViewHolder(
            binding = LayoutItemEventBinding.inflate(inflater, parent, false),
            displayFormat = displayFormat,
            onClick = _onClick
        )
    }

    class ViewHolder(
        private val binding: LayoutItemEventBinding,
        private val displayFormat: DisplayFormat,
        private val onClick: MutableSharedFlow<Event>
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Event) {
            with(itemView) {
                // The listener is replaced on every bind, so a recycled holder always emits the
                // item it currently shows; when binding.scope is null the tap emits nothing.
                setOnClickListener { binding.scope?.launch { onClick.emit(item) } }

                // The card is compared against the period's end in epoch milliseconds: an event
                // that ended before this moment is drawn at half opacity, and one ending now or
                // later at full opacity. Alpha is set on every path because a recycled holder
                // would otherwise keep the previous row's value.
                val currentTime = Calendar.getInstance().timeInMillis
                // Leaves only the with block. With no end date the alpha is reset to full opacity,
                // and the rest of bind still runs.
                val date =
                    item.eventDuration?.endInclusive?.toInstant()?.toEpochMilli() ?: run {
                        binding.cardViewEvents.alpha = 1.0f
                        return@with
                    }
                if (currentTime > date) binding.cardViewEvents.alpha = 0.5f
                else binding.cardViewEvents.alpha = 1.0f
            }

            itemView.images.load(item.image).into(binding.eventsItemImage)
            binding.eventsItemTitle.text = item.title

            // Если указан период - устанавливаем его, иначе убираем период
            val eventDuration = item.eventDuration
            if (eventDuration != null) {
                binding.eventsItemPeriod.text = displayFormat
                    .dateAndTimeZonedIntervalFormatter()
                    .format(eventDuration)
            }
            binding.eventsItemPeriodIcon.isGoneVisible = eventDuration != null
            binding.eventsItemPeriod.isGoneVisible = eventDuration != null

            // Если указан адрес - устанавливаем его, иначе убираем адрес
            val address = item.address
            binding.eventsItemAddress.text = address?.title
            binding.eventsItemAddress.isGoneVisible = address != null
            binding.eventsItemAddressIcon.isGoneVisible = address != null

            // Если есть категории - отображаем первую и число остальных
            val hasCategory = item.categories.isNotEmpty()
            binding.eventsItemFirstCategory.isGoneVisible = hasCategory
            // With no categories this block is skipped, so the text and color keep the previous
            // row's values, but the container hidden just above keeps them out of sight.
            item.categories.firstOrNull()?.let {
                binding.eventsCategoryText.apply {
                    text = it.title
                    setTextColor(it.color.toInt())
                }
            }
            binding.eventsItemFirstCategory.images
                .load(item.categories.firstOrNull()?.icon)
                .into(binding.eventsCategoryIcon)
            // The counter appears from two categories on and shows the rest besides the first.
            // For example, three categories show the first plus "2".
            val hasMore = item.categories.size > 1
            // The text is formatted even while the view is hidden, so a single category formats 0
            // into a gone view.
            binding.eventsItemCategoryCount.run {
                this.isGoneVisible = hasMore
                text = displayFormat.counterFormatter().format(item.categories.size - 1)
            }
        }
    }

    /**
     * Rows count as the same item when eventId matches, and are rebound only when the whole Event
     * differs by equals; a changed field on the same id rebinds the row without moving it.
     */
    private class DiffUtils : DiffUtil.ItemCallback<Event>() {
        override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean =
            oldItem.eventId == newItem.eventId

        override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean =
            oldItem == newItem
    }
}
