/*
 * Feeds a RecyclerView with search results made of three kinds of row: a count header, event cards
 * and an empty-search message. Items are compared through the EqualityComparators passed to
 * ListAdapter. getItemViewType maps each Item subtype to a ViewType ordinal, and
 * onCreateViewHolder turns that ordinal back into the matching holder. Event holders receive the
 * formatter, the current filter choices and the shared click flow when they are created, and each
 * bind rewrites every view it touches because holders are reused. Clicks on an event card are
 * emitted into onClick for collectors outside the adapter.
 */
package ru.melrero.main.search.events

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import common.library.android.getSupportColor
import common.library.android.getSupportColorStateList
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemEventsTitleBinding
import ru.melrero.databinding.LayoutItemSearchEmptyBinding
import ru.melrero.databinding.LayoutItemSearchEventBinding
import ru.melrero.domain.Category
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.images

import kotlinx.collections.immutable.PersistentSet

class EventsSearchAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<EventsSearchAdapter.Item, EventsSearchAdapter.ViewHolder>(
    ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {

    /**
     * Rows of the list. For every subtype, equalTo and contentEqualTo are the same == check on its
     * single property, and contentHashCode hashes that property. Identity and content are
     * therefore one test: two rows match only when their whole payload is equal.
     */
    sealed class Item : EqualityComparable<Item?>,
        EqualityContentComparable<Item?> {
        data class Title(val count: Long) : Item() {
            override fun equalTo(other: Item?): Boolean =
                other is Title && count == other.count

            override fun contentEqualTo(other: Item?): Boolean = equalTo(other)

            override fun contentHashCode(): Int = count.hashCode()
        }

        data class Event(val event: ru.melrero.domain.events.Event) : Item() {
            override fun equalTo(other: Item?): Boolean =
                other is Event && event == other.event

            override fun contentEqualTo(other: Item?): Boolean = equalTo(other)

            override fun contentHashCode(): Int = event.hashCode()
        }

        data class EmptySearch(
            val searchQuery: String
        ) : Item() {
            override fun equalTo(other: Item?): Boolean =
                other is EmptySearch && searchQuery == other.searchQuery

            override fun contentEqualTo(other: Item?): Boolean = equalTo(other)

            override fun contentHashCode(): Int = searchQuery.hashCode()
        }
    }

    /**
     * Created with no replay or buffer, so emit suspends until current subscribers take the event.
     * If nothing is subscribed, the click is dropped.
     */
    private val _onClick = MutableSharedFlow<ru.melrero.domain.events.Event>()
    val onClick: Flow<ru.melrero.domain.events.Event> = _onClick
    /**
     * Read only in onCreateViewHolder and copied into each EventViewHolder. A new value reaches
     * only holders created afterwards, and existing holders keep using the value they captured
     * each time they are rebound.
     */
    var chosenAgeRestriction: AgeRestriction? = null
    var chosenCategories: PersistentSet<Category>? = null

    /**
     * Each cast holds because the holder type was chosen from this same item's subtype in
     * getItemViewType. A mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.TitleViewHolder -> holder.bind(getItem(position) as Item.Title)
            is ViewHolder.EventViewHolder -> holder.bind((getItem(position) as Item.Event).event)
            is ViewHolder.EmptySearchViewHolder -> holder.bind(getItem(position) as Item.EmptySearch)
        }
    }

    /**
     * A null entry in the submitted list has no row type, so it fails with ContractException
     * instead of being drawn.
     */
    private fun Item?._getItemViewType(): ViewType =
        when (this) {
            is Item.Title -> ViewType.Title
            is Item.Event -> ViewType.Event
            is Item.EmptySearch -> ViewType.EmptySearch
            null -> throw ContractException("Unsupported view type")
        }

    /**
     * RecyclerView hands this ordinal back to onCreateViewHolder, so both sides follow the order
     * of the ViewType entries. For example, an Event item yields 1.
     */
    override fun getItemViewType(position: Int) =
        getItem(position)
            ._getItemViewType()
            .ordinal

    /**
     * Each layout is inflated with attachToParent false because RecyclerView attaches rows itself.
     * The parent is passed so that layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (ViewType::class.enumValue(viewType)) {
            ViewType.Title -> ViewHolder.TitleViewHolder(
                LayoutItemEventsTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.Event -> ViewHolder.EventViewHolder(
                LayoutItemSearchEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                displayFormat,
                chosenAgeRestriction,
                chosenCategories,
                _onClick
            )
            ViewType.EmptySearch -> ViewHolder.EmptySearchViewHolder(
                LayoutItemSearchEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    enum class ViewType {
        Title, Event, EmptySearch
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class TitleViewHolder(
            private val binding: LayoutItemEventsTitleBinding
        ) : ViewHolder(binding.root) {

            fun bind(item: Item.Title) {
                // Long.toString shows the count as plain digits, with no locale grouping.
                binding.eventsTitleItemCounter.text = item.count.toString()
            }
        }

        class EventViewHolder(
            private val binding: LayoutItemSearchEventBinding,
            private val displayFormat: DisplayFormat,
            private val chosenAgeRestriction: AgeRestriction?,
            private val chosenCategories: PersistentSet<Category>?,
            private val onClick: MutableSharedFlow<ru.melrero.domain.events.Event>
        ) : ViewHolder(binding.root) {

            fun bind(item: ru.melrero.domain.events.Event): View {
                // The listener is replaced on every bind, so it always emits the currently bound
                // event. When itemView.scope is null, the click launches nothing.
                itemView.setOnClickListener { itemView.scope?.launch { onClick.emit(item) } }
                binding.title.text = item.title
                // The short name is preferred. Otherwise the full title is shown with a leading
                // "Россия, " removed, so "Россия, X" becomes "X". Without an address, the whole
                // location block is hidden.
                item.address?.let {
                    binding.locationContainer.visible()
                    binding.location.text = it.shortName
                        ?: it.title.removePrefix("Россия, ")
                } ?: run {
                    binding.locationContainer.gone()
                }
                // Both lines come from the same duration through different formatters. With no
                // duration they are set to empty text rather than hidden, so a reused holder never
                // shows a previous event's dates or times.
                item.eventDuration?.let {
                    binding.time.text = displayFormat.timeRangeFormatter()
                        .format(it)
                    binding.period.text = displayFormat.customDateFormatter()
                        .format(it)
                } ?: run {
                    binding.time.text = ""
                    binding.period.text = ""
                }
                // The image is requested again on every bind so the reused view shows this event's
                // picture, cropped to fill and cross-faded in.
                itemView.images.load(item.image)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)

                // Prefer the icon of a category chosen in the filter, otherwise the event's first one
                val chosenCategory = chosenCategories
                    ?.firstOrNull { it in item.categories }
                    ?: item.categories
                        .firstOrNull()
                // When the event has no categories and none was chosen, no category icon is
                // loaded and the icon view is cleared.
                chosenCategory?.let {
                    itemView.images.load(chosenCategory.icon)
                        .into(binding.category)
                } ?: itemView.images.clear(binding.category)
                binding.verifiedContainer.isGoneVisible = item.isVerified
                (chosenAgeRestriction?.ageValue?.toString()
                    ?: item.ageCondition.takeIf { it != "0" })?.let {
                    // Reached when a filter age is chosen, which overrides the event's own
                    // ageCondition, or when ageCondition is anything but "0". With no filter, "16"
                    // shows "16+" and "0" hides the badge; with a filter of 18, "18+" appears
                    // whatever the event says.
                    binding.ageContainer.visible()
                    binding.age.text = "$it+"
                } ?: run {
                    binding.ageContainer.gone()
                }
                // Large events get a card in the primary color with white text and icons, plus the
                // recommendation label. Other events get a white card with black text. Both
                // branches set every color and the label's visibility, so a reused holder never
                // keeps the other style.
                if (item.isLarge) {
                    binding.recommendation.visible()
                    binding.eventCard.backgroundTintList =
                        binding.root.context.getSupportColorStateList(R.color.color_primary)
                    val textColor =
                        binding.root.context.getSupportColor(R.color.color_white)
                    binding.title.setTextColor(textColor)
                    binding.periodIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                    binding.period.setTextColor(textColor)
                    binding.timeIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                    binding.time.setTextColor(textColor)
                    binding.locationIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                    binding.location.setTextColor(textColor)
                } else {
                    binding.recommendation.gone()
                    binding.eventCard.backgroundTintList =
                        binding.root.context.getSupportColorStateList(R.color.color_white)
                    val textColor =
                        binding.root.context.getSupportColor(R.color.color_black)
                    binding.title.setTextColor(textColor)
                    binding.periodIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                    binding.period.setTextColor(textColor)
                    binding.timeIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                    binding.time.setTextColor(textColor)
                    binding.locationIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                    binding.location.setTextColor(textColor)
                }
                return itemView
            }
        }

        class EmptySearchViewHolder(
            private val binding: LayoutItemSearchEmptyBinding
        ) : ViewHolder(binding.root) {
            /**
             * The query is passed as the format argument of search_query_empty, so the message
             * repeats exactly what the user typed, even an empty string.
             */
            fun bind(item: Item.EmptySearch) {
                binding.text.text = context.getString(R.string.search_query_empty, item.searchQuery)
            }
        }
    }
}
