/*
 * Shows a list of event cards, optionally followed by a summary card that states how many events
 * there are, and reports taps through two flows. The list holds Item values: each EventItem
 * becomes an Event holder and a LastPlaceholder becomes a LastEventPlaceholder holder.
 * getItemViewType turns each item into a ViewType ordinal, onCreateViewHolder turns that number
 * back into a holder, and onBindViewHolder fills the holder by its type. Every holder gets the
 * adapter's own shared flows, so taps on any row reach the same collectors. The Item equality
 * methods are what the list's change detection compares.
 */
package ru.melrero.main.organization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setTextColor
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValueOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutHomeEventItemBinding
import ru.melrero.databinding.LayoutItemHomeLastEventBinding
import ru.melrero.domain.events.Event
import ru.melrero.images

/**
 * The displayFormat given here is passed to every Event holder for date and counter text.
 */
class EventsAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<EventsAdapter.Item, EventsAdapter.ViewHolder>(
    ItemCallbacks.of(
        idComparator = EqualityComparators.natural(),
        contentComparator = EqualityComparators.content()
    )
) {
    /**
     * For each subtype, the identity check and the content check compare the same value, so an
     * item only matches an item of the same subtype with an equal payload.
     */
    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {
        data class EventItem(
            val event: Event
        ) : Item() {
            override fun equalTo(other: Item): Boolean =
                other is EventItem && event == other.event

            override fun equals(other: Any?): Boolean =
                other is EventItem && equalTo(other)

            override fun hashCode(): Int = event.hashCode()

            override fun contentEqualTo(other: Item): Boolean =
                other is EventItem && event == other.event

            override fun contentHashCode(): Int = event.hashCode()

            override fun toString() = "EventItem(event=$event)"
        }

        /**
         * Equal by count alone, so two placeholders with different counts are distinct items.
         */
        data class LastPlaceholder(
            val eventsCount: Long
        ) : Item() {
            override fun equalTo(other: Item): Boolean =
                other is LastPlaceholder && eventsCount == other.eventsCount

            override fun equals(other: Any?): Boolean =
                other is LastPlaceholder && equalTo(other)

            override fun hashCode(): Int = eventsCount.hashCode()

            override fun contentEqualTo(other: Item): Boolean =
                other is LastPlaceholder && eventsCount == other.eventsCount

            override fun contentHashCode(): Int = eventsCount.hashCode()

            override fun toString() = "LastPlaceholder(eventsCount=$eventsCount)"
        }
    }

    sealed class ViewHolder(
        private val view: View
    ) : RecyclerView.ViewHolder(view) {
        class Event(
            private val binding: LayoutHomeEventItemBinding,
            private val displayFormat: DisplayFormat,
            val onClick: MutableSharedFlow<ru.melrero.domain.events.Event>,
        ) : ViewHolder(binding.root) {

            /**
             * The click listener is set again on every bind, so a reused view emits the event it
             * currently shows. The emit runs in binding.scope, and when that is null the tap does
             * nothing.
             */
            fun bind(item: Item.EventItem) {
                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        onClick.emit(item.event)
                    }
                }

                binding.homeEventItemTitle.text = item.event.title

                binding.homeEventItemAddress.text = item.event.address?.title
                // The address text and its icon are shown or hidden together, depending on whether
                // an address exists.
                binding.homeEventItemAddress.isGoneVisible = item.event.address != null
                binding.homeEventItemAddressIcon.isGoneVisible = item.event.address != null

                // Text is set only when there is a duration. Otherwise the view is hidden on the
                // next lines, so text left over from a reused view is never seen.
                item.event.eventDuration?.let {
                    binding.homeEventItemPeriod.text =
                        displayFormat.dateAndTimeZonedIntervalFormatter()
                            .format(it)
                }
                binding.homeEventItemPeriod.isGoneVisible = item.event.eventDuration != null
                binding.homeEventItemPeriodIcon.isGoneVisible = item.event.eventDuration != null

                // Only the first category is shown, with its title, color and icon. The whole
                // container is hidden when the list is empty.
                if (item.event.categories.isNotEmpty()) {
                    binding.homeEventItemCategory.text = item.event.categories.first().title
                    binding.homeEventItemCategory.setTextColor(item.event.categories.first().color)

                    images
                        .load(item.event.categories.first().icon)
                        .into(binding.homeEventItemCategoryIcon)
                }
                binding.homeEventItemCategoryContainer.isGoneVisible = item.event.categories.isNotEmpty()

                images
                    .load(item.event.image)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.homeEventItemImage)

                // The counter shows how many categories were not displayed. For example, 3
                // categories show 2. With one category or none it is hidden, even though text is
                // still formatted.
                binding.homeEventItemCategoryCount.isGoneVisible = item.event.categories.size > 1
                binding.homeEventItemCategoryCount.text = displayFormat.counterFormatter()
                    .format(item.event.categories.size - 1)
            }
        }

        class LastEventPlaceholder(
            private val binding: LayoutItemHomeLastEventBinding,
            val onAllEventsClick: MutableSharedFlow<Unit>
        ) : ViewHolder(binding.root) {

            fun bind(item: Item.LastPlaceholder) {
                binding.homeLastItemAllEvents.setOnClickListener {
                    binding.scope?.launch {
                        onAllEventsClick.emit(Unit)
                    }
                }

                // The count, converted to Int, both picks the plural form and fills the
                // placeholder. For example, 5 gives the form for 5 with 5 in the text.
                binding.homeLastItemTitle.text = binding
                    .root
                    .context
                    .resources.getQuantityString(
                        R.plurals.home_events_near_count,
                        item.eventsCount.toInt(),
                        item.eventsCount.toInt()
                    )
            }
        }
    }

    /**
     * Ordinals serve as RecyclerView view-type numbers, so Event is 0 and LastItemPlaceholder is
     * 1.
     */
    enum class ViewType {
        Event,
        LastItemPlaceholder
    }

    /**
     * A MutableSharedFlow made with default settings has no replay and no buffer. emit waits until
     * current collectors take the value, and taps made while nothing collects are lost.
     */
    private val _onItemClick = MutableSharedFlow<Event>()
    val onItemClick: Flow<Event> get() = _onItemClick

    private val _onAllEventsClick = MutableSharedFlow<Unit>()
    val onAllEventsClick: Flow<Unit> get() = _onAllEventsClick

    /**
     * Turns the number from getItemViewType back into a ViewType. Views are inflated without being
     * attached, because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (enumValueOf<ViewType>(viewType)) {
            ViewType.Event -> ViewHolder.Event(
                LayoutHomeEventItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                displayFormat,
                _onItemClick,
            )
            ViewType.LastItemPlaceholder -> ViewHolder.LastEventPlaceholder(
                LayoutItemHomeLastEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                _onAllEventsClick
            )
        }
    }

    /**
     * The casts hold because each holder was created from the type of the item at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.Event -> holder.bind(getItem(position) as Item.EventItem)
            is ViewHolder.LastEventPlaceholder -> holder.bind(getItem(position) as Item.LastPlaceholder)
        }
    }

    private fun Item?._getItemViewType(): ViewType {
        return when (this) {
            is Item.EventItem -> ViewType.Event
            is Item.LastPlaceholder -> ViewType.LastItemPlaceholder
            // A missing item has no view type and is reported as a contract failure.
            null -> throw ContractException("Unsupported view type")
        }
    }

    /**
     * For example, an EventItem gives 0 and a LastPlaceholder gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)._getItemViewType().ordinal
    }
}
