/*
 * Shows a list of events as clickable cards, each with a title, an optional address, an optional
 * date interval and an image, and dims a card once the event's end has passed. ListAdapter diffs
 * each submitted list with DiffUtils. onBindViewHolder then hands each Event to the holder's
 * actualEvent setter, which fills every view in one pass. The formatter and the click callback are
 * passed from the adapter into each holder when it is created.
 */
package ru.melrero.main.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.widget.isGoneVisible
import java.util.Calendar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemHomeNearEventBinding
import ru.melrero.domain.events.Event
import ru.melrero.images

internal class ActualEventsAdapter(
    private val displayFormat: DisplayFormat,
    private val onActualEventClick: (Event) -> Unit,
) : ListAdapter<Event, ActualEventsAdapter.ViewHolder>(DiffUtils()) {

    class ViewHolder(
        private val binding: LayoutItemHomeNearEventBinding,
        private val displayFormat: DisplayFormat,
        private val onActualEventClick: (Event) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigning null is ignored, so the previous event and the views it filled stay as they
         * were.
         */
        var actualEvent: Event? = null
            set(value) {
                if (value != null) {
                    field = value

                    // Forces full width on every bind, overriding the width the inflated layout
                    // params carried.
                    binding.root.layoutParams.width = MATCH_PARENT
                    binding.root.setOnClickListener { onActualEventClick(value) }

                    // isEnded is null when the event has no duration, and true only when now is
                    // past the end in epoch millis. For example, an end of 1000 and a current time
                    // of 1500 give true and alpha 0.5, and a missing duration gives alpha 1.0.
                    val currentDate = Calendar.getInstance()
                    val isEnded = value.eventDuration
                        ?.endInclusive
                        ?.toInstant()
                        ?.toEpochMilli()
                        ?.let { currentDate.timeInMillis > it }

                    // Events that have already ended are shown dimmed
                    binding.cardViewNearbyEvent.alpha = if (isEnded == true) {
                        0.5f
                    } else {
                        1.0f
                    }

                    binding.title.text = value.title
                    binding.locationAddress.text = value.address?.title
                    binding.locationAddress.isGoneVisible = value.address != null
                    binding.locationIcon.isGoneVisible = value.address != null

                    // Text is written only when a duration exists. Otherwise a recycled holder
                    // keeps its old text, but the view is hidden just below.
                    value.eventDuration?.let { duration ->
                        binding.periodText.text =
                            displayFormat.dateAndTimeZonedIntervalFormatter()
                                .format(duration)
                    }

                    binding.periodText.isGoneVisible = value.eventDuration != null
                    binding.periodIcon.isGoneVisible = value.eventDuration != null

                    // The image is loaded again on every bind, with centre crop and a cross-fade,
                    // so a recycled holder gets this event's image rather than the previous one.
                    images.load(value.image)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.image)
                }
            }
    }

    private class DiffUtils : DiffUtil.ItemCallback<Event>() {

        /**
         * Identity is the event id, so an event whose fields change keeps its row and is rebound
         * in place instead of being removed and inserted; contents use full equality.
         */
        override fun areItemsTheSame(
            oldItem: Event,
            newItem: Event,
        ): Boolean = oldItem.eventId == newItem.eventId

        override fun areContentsTheSame(
            oldItem: Event,
            newItem: Event,
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder(
        binding = LayoutItemHomeNearEventBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        displayFormat = displayFormat,
        onActualEventClick = onActualEventClick,
    )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.actualEvent = getItem(position)
    }
}
