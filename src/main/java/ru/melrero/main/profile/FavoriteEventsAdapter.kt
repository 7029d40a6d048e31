/*
 * Shows favorite events in a RecyclerView and reports taps as event ids. The adapter gives every
 * ViewHolder the shared formatter and its own two MutableSharedFlow instances, so all rows emit
 * into the same streams that callers collect through onItemClick and onRemoveClick. bind fills one
 * row from an Event and hides the address, period and category views when their data is absent.
 * DiffUtils lets ListAdapter match rows by eventId and redraw a row only when its Event is no
 * longer equal.
 */
package ru.melrero.main.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setTextColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemEventFavoriteBinding
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventId
import ru.melrero.images

/**
 * Адаптер. Избранные события.
 */
class FavoriteEventsAdapter(private val displayFormat: DisplayFormat) :
    ListAdapter<Event, FavoriteEventsAdapter.ViewHolder>(DiffUtils()) {
    /**
     * With default settings these flows keep no replay or buffer, so an id emitted while nobody
     * collects is lost, and emit suspends until current collectors take it.
     */
    private val _onItemClick = MutableSharedFlow<EventId>()
    private val _onRemoveClick = MutableSharedFlow<EventId>()

    /**
     * Read-only view of the row click stream, so only the rows can emit into it.
     */
    val onItemClick: Flow<EventId>
        get() = _onItemClick

    val onRemoveClick: Flow<EventId>
        get() = _onRemoveClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemEventFavoriteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            displayFormat,
            _onItemClick,
            _onRemoveClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: LayoutItemEventFavoriteBinding,
        private val displayFormat: DisplayFormat,
        val onClick: MutableSharedFlow<EventId>,
        val onRemoveClick: MutableSharedFlow<EventId>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Устанавливает значения в разметку.
         *
         * @param item Событие.
         */
        fun bind(item: Event) {
            binding.apply {
                root.setOnClickListener {
                    // emit suspends, so it runs in a launched coroutine; when scope is null the
                    // click emits nothing.
                    scope?.launch { onClick.emit(item.eventId) }
                }
                favoritesEventItemDelete.setOnClickListener {
                    scope?.launch { onRemoveClick.emit(item.eventId) }
                }
                favoritesEventItemTitle.text = item.title
                favoritesEventItemAddress.text = item.address?.title

                favoritesEventItemAddress.isGoneVisible = item.address != null
                favoritesEventItemAddressIcon.isGoneVisible = item.address != null

                item.eventDuration?.let {
                    favoritesEventItemPeriod.text =
                        displayFormat.dateAndTimeZonedIntervalFormatter().format(it)
                }
                favoritesEventItemPeriod.isGoneVisible = item.eventDuration != null
                favoritesEventItemPeriodIcon.isGoneVisible = item.eventDuration != null

                // Only the first category is shown, and this check keeps first() from throwing on
                // an empty list.
                if (item.categories.isNotEmpty()) {
                    favoritesEventItemCategory.text = item.categories.first().title
                    favoritesEventItemCategory.setTextColor(item.categories.first().color)
                    this@ViewHolder.images
                        .load(item.categories.first().icon)
                        .into(favoritesEventItemCategoryIcon)
                }
                favoritesEventItemCategoryContainer.isGoneVisible = item.categories.isNotEmpty()

                this@ViewHolder.images
                    .load(item.image)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(favoritesEventItemImage)
                // The counter shows how many categories are not displayed: three categories format
                // as 2, while one or none hide the view.
                favoritesEventItemCategoryCount.isGoneVisible = item.categories.size > 1
                favoritesEventItemCategoryCount.text =
                    displayFormat.counterFormatter().format(item.categories.size - 1)
            }
        }
    }

    private class DiffUtils : DiffUtil.ItemCallback<Event>() {
        /**
         * Rows are the same item when their eventId matches, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean =
            oldItem.eventId == newItem.eventId

        /**
         * Uses Event's equals to decide whether the row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean =
            oldItem == newItem
    }
}
