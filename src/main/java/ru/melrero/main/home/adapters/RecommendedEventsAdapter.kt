/*
 * Shows a list of recommended event cards, which can be preceded by a first placeholder card and
 * followed by a last card that reports an events count. Callers submit a list of Item values.
 * getItemViewType maps each Item subtype to a ViewType ordinal, onCreateViewHolder turns that
 * ordinal back into the matching ViewHolder subtype and inflates its binding, and onBindViewHolder
 * casts the item at that position and assigns it to the holder's property. Each property setter
 * fills the views and sets the click listeners. The constructor's click callbacks are handed to
 * every holder that is created.
 */
package ru.melrero.main.home.adapters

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
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValueOf

import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemHomeFirstEventBinding
import ru.melrero.databinding.LayoutItemHomeLastEventBinding
import ru.melrero.databinding.LayoutItemHomeRecommendedEventBinding
import ru.melrero.domain.events.Event
import ru.melrero.images

/**
 * The list differ is built from a natural comparator and a content comparator, and Item implements
 * both EqualityComparable and EqualityContentComparable to support that pairing. displayFormat is
 * used only by event cards, to format their time and date ranges.
 */
class RecommendedEventsAdapter(
    private val displayFormat: DisplayFormat,
    private val onEventClick: (Event, pos: Int) -> Unit,
    private val onFirstCardSearchClick: () -> Unit,
    private val onLastCardSearchClick: () -> Unit,
) : ListAdapter<RecommendedEventsAdapter.Item, RecommendedEventsAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.natural(),
        EqualityComparators.content()
    )
) {

    /**
     * The ordinal of each constant is the integer view type that RecyclerView passes around. A new
     * constant therefore needs a branch in onCreateViewHolder, in onBindViewHolder and in
     * _getItemViewType.
     */
    enum class ViewType {
        RecommendedEvent,
        LastItemPlaceholder,
        FirstItemPlaceholder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Converts the integer back into a ViewType. It must be the same ordinal that
        // getItemViewType produced for this holder.
        val t = enumValueOf<ViewType>(viewType)
        return when (t) {
            ViewType.RecommendedEvent -> ViewHolder.RecommendedEvent(
                LayoutItemHomeRecommendedEventBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), displayFormat, onEventClick
            )
            ViewType.FirstItemPlaceholder -> ViewHolder.FirstEventPlaceholder(
                LayoutItemHomeFirstEventBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onFirstCardSearchClick
            )
            ViewType.LastItemPlaceholder -> ViewHolder.LastEventPlaceholder(
                LayoutItemHomeLastEventBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onLastCardSearchClick
            )
        }
    }

    /**
     * The cast on each branch holds because the holder type was chosen from this same item's type
     * through getItemViewType. A mismatch here would throw a ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.RecommendedEvent -> {
                val event = getItem(position) as Item.RecommendedEvent
                // The position is stored together with the item, so a click reports the position
                // as it was at bind time.
                holder.recommendedEventValue = event to position
            }
            is ViewHolder.FirstEventPlaceholder -> holder.placeholder =
                getItem(position) as Item.FirstPlaceholder
            is ViewHolder.LastEventPlaceholder -> holder.placeholder =
                getItem(position) as Item.LastPlaceholder
        }
    }

    override fun getItemViewType(position: Int): Int =
        getItem(position)._getItemViewType().ordinal

    /**
     * Declared on a nullable receiver so that a missing item fails with a ContractException
     * instead of a missing-branch error.
     */
    private fun Item?._getItemViewType(): ViewType = when (this) {
        is Item.FirstPlaceholder -> ViewType.FirstItemPlaceholder
        is Item.LastPlaceholder -> ViewType.LastItemPlaceholder
        is Item.RecommendedEvent -> ViewType.RecommendedEvent
        null -> throw ContractException("Unsupported view type")
    }

    sealed class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        class RecommendedEvent(
            private val binding: LayoutItemHomeRecommendedEventBinding,
            private val displayFormat: DisplayFormat,
            private val onEventClick: (Event, pos: Int) -> Unit,
        ) : ViewHolder(binding.root) {

            /**
             * Assigning a value rebinds every view on the card. Assigning null is ignored, so the
             * previous value and the views stay as they were.
             */
            var recommendedEventValue: Pair<Item.RecommendedEvent, Int>? = null
                set(value) {
                    if (value != null) {
                        field = value
                        val (event, pos) = value
                        // Replaces the listener left by any earlier bind, so a recycled holder
                        // never reports the previous event.
                        binding.root.setOnClickListener {
                            onEventClick(event.event, pos)
                        }
                        binding.title.text = event.event.title
                        val address = event.event.address
                        if (address != null) {
                            binding.locationContainer.visible()
                            with(binding) {
                                // Operator precedence applies removePrefix only to address.title.
                                // A non-null shortName is shown unchanged. For example, a title
                                // "Россия, Москва" with no shortName is displayed as "Москва".
                                location.text = address.shortName ?: address.title
                                    .removePrefix("Россия, ")
                            }
                        } else {
                            binding.locationContainer.gone()
                        }

                        // Both fields are cleared first so that a recycled card does not keep the
                        // previous event's times when this event has no eventDuration.
                        binding.time.text = null
                        binding.period.text = null
                        event.event.eventDuration?.let {
                            binding.time.text = displayFormat.timeRangeFormatter()
                                .format(it)
                            binding.period.text = displayFormat.customDateFormatter().format(it)
                        }

                        images
                            .load(event.event.image)
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.image)

                        // Only the first category's icon is shown; with no categories the icon is
                        // cleared.
                        event.event.categories.firstOrNull()?.let { category ->
                            images
                                .load(category.icon)
                                .into(binding.category)
                        } ?: binding.category.setImageDrawable(null)

                        binding.verifiedContainer.isGoneVisible = event.event.isVerified

                        // An age of "0" hides the age badge. Any other value, such as "16", is
                        // shown as "16+".
                        val ageCondition = event.event.ageCondition.takeIf { it != "0" }

                        when {
                            ageCondition != null -> {
                                binding.ageContainer.visible()
                                binding.age.text = "$ageCondition+"
                            }
                            else -> {
                                binding.ageContainer.gone()
                            }
                        }

                        // Both branches set the badge, the card tint and every text and icon
                        // colour. A recycled holder is fully restyled whichever kind of card it
                        // held before. Large events get the primary tint with white text, and
                        // other events get a white card with black text.
                        if (event.event.isLarge) {
                            binding.recommendation.visible()

                            binding.eventCard.backgroundTintList =
                                binding.root.context.getSupportColorStateList(R.color.color_primary)

                            val textColor = binding.root.context.getSupportColor(R.color.color_white)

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

                            val textColor = binding.root.context.getSupportColor(R.color.color_black)

                            binding.title.setTextColor(textColor)
                            binding.periodIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                            binding.period.setTextColor(textColor)
                            binding.timeIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                            binding.time.setTextColor(textColor)
                            binding.locationIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                            binding.location.setTextColor(textColor)
                        }
                    }
                }
        }

        /**
         * Holds no data beyond the item reference. Binding only attaches the click listener that
         * calls onFirstCardSearchClick.
         */
        class FirstEventPlaceholder(
            private val binding: LayoutItemHomeFirstEventBinding,
            private val onFirstCardSearchClick: () -> Unit,
        ) : ViewHolder(binding.root) {

            var placeholder: Item.FirstPlaceholder? = null
                set(value) {
                    if (value != null) {
                        field = value
                        binding.root.setOnClickListener {
                            onFirstCardSearchClick()
                        }
                    }
                }
        }

        class LastEventPlaceholder(
            private val binding: LayoutItemHomeLastEventBinding,
            private val onLastCardSearchClick: () -> Unit,
        ) : ViewHolder(binding.root) {

            /**
             * As with the other holders, a null assignment leaves the card unchanged. Here the
             * listener is attached to the all-events view rather than to the whole card.
             */
            var placeholder: Item.LastPlaceholder? = null
                set(value) {
                    if (value != null) {
                        field = value
                        binding.homeLastItemAllEvents.setOnClickListener {
                            onLastCardSearchClick()
                        }
                        // eventsCount is passed twice: first to choose the plural form, then as
                        // the format argument. A count of 3 selects the form for 3 and inserts "3"
                        // into it.
                        binding.homeLastItemTitle.text = binding.root.context.resources.getQuantityString(
                            R.plurals.home_events_near_count,
                            value.eventsCount,
                            value.eventsCount
                        )
                    }
                }

        }
    }

    /**
     * Each subtype defines its own identity check (equalTo) and content check (contentEqualTo),
     * together with matching hash codes.
     */
    sealed class Item : EqualityComparable<Item>,
        EqualityContentComparable<Item> {

        /**
         * Identity and content are both decided by Event equality, so the two checks always agree
         * for event items. equals is overridden to go through equalTo instead of the data-class
         * default.
         */
        data class RecommendedEvent(val event: Event) : Item() {
            override fun equalTo(other: Item): Boolean =
                other is RecommendedEvent && event == other.event

            override fun equals(other: Any?): Boolean =
                other is RecommendedEvent && equalTo(other)

            override fun hashCode(): Int = event.hashCode()

            override fun contentEqualTo(other: Item): Boolean =
                other is RecommendedEvent && event == other.event

            override fun contentHashCode(): Int = event.hashCode()
        }

        /**
         * As an object, there is a single instance, so every comparison below reduces to reference
         * identity. Two first placeholders are always the same item with the same content.
         */
        object FirstPlaceholder : Item() {
            // Truncates to 0 on every call.
            override fun hashCode(): Int = Math.random().toInt()

            /**
             * Like hashCode, this yields 0 on every call, which is consistent with a single
             * instance.
             */
            override fun contentHashCode(): Int = Math.random().toInt()

            override fun contentEqualTo(other: Item): Boolean = this === other

            override fun equalTo(other: Item): Boolean = this === other

            override fun equals(other: Any?): Boolean = this === other
        }

        /**
         * Two last placeholders match, as items and as content, only when their counts are equal.
         * A changed count, for example from 5 to 6, therefore makes the two values unequal.
         */
        data class LastPlaceholder(val eventsCount: Int) : Item() {
            override fun equalTo(other: Item): Boolean =
                other is LastPlaceholder && eventsCount == other.eventsCount

            override fun equals(other: Any?): Boolean =
                other is LastPlaceholder && equalTo(other)

            override fun hashCode(): Int = eventsCount.hashCode()

            override fun contentEqualTo(other: Item): Boolean =
                other is LastPlaceholder && eventsCount == other.eventsCount

            override fun contentHashCode(): Int = eventsCount.hashCode()
        }
    }

}
