/*
 * Renders a list of reviews about a volunteer. Each row shows two circular images, the organizer's
 * name, the event title, the rating date, an optional comment and the rating. ListAdapter diffs
 * new lists with diffUtils. Each view holder fills its views from one item through the request
 * setter, which onBindViewHolder calls. Taps on the event title emit that event's id into one
 * shared flow, which callers read through onEventClick.
 */
package ru.melrero.main.crm.request

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.visible
import common.library.core.string.nullIfEmpty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemCrmReviewBinding
import ru.melrero.domain.ReviewAboutVolunteer
import ru.melrero.domain.events.EventId
import ru.melrero.images

class ReviewsAboutVolunteerAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<ReviewAboutVolunteer, ReviewsAboutVolunteerAdapter.ViewHolder>(diffUtils) {

    /**
     * This flow has no replay or buffer, so an id emitted while nothing is collecting onEventClick
     * is dropped.
     */
    private val _onEventClick: MutableSharedFlow<EventId> = MutableSharedFlow()
    val onEventClick: Flow<EventId> = _onEventClick

    /**
     * Every holder gets the adapter's single flow, so clicks from every row reach the same
     * onEventClick collectors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemCrmReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            displayFormat,
            _onEventClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Assigning the item runs the request setter, which refills every view in the row.
        holder.request = getItem(position)
    }

    inner class ViewHolder(
        private val binding: LayoutItemCrmReviewBinding,
        val displayFormat: DisplayFormat,
        val onEventClick: MutableSharedFlow<EventId>
    ) : RecyclerView.ViewHolder(binding.root) {

        // A null value leaves the previously bound review in place.
        var request: ReviewAboutVolunteer? = null
            set(value) {
                value ?: return
                field = value

                // Each image is cropped to a circle and shows the account icon until it loads,
                // then cross-fades in.
                images
                    .load(value.instance.organizer.iconUrl)
                    .circleCrop()
                    .placeholder(R.drawable.ic_account_36)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.crmReviewItemAvatar)

                images
                    .load(value.instance.event.image)
                    .circleCrop()
                    .placeholder(R.drawable.ic_account_36)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.crmReviewItemOrganizerAvatar)

                binding.crmReviewItemName.text = value.instance.organizer.name
                binding.crmReviewItemEvent.text = value.instance.event.title

                // Without a rating date the text is cleared, so a recycled row never keeps the
                // previous review's date.
                val reviewDate = value.instance.volunteerRatingDate
                if (reviewDate != null)
                    binding.crmReviewItemDate.text = this@ReviewsAboutVolunteerAdapter.displayFormat.dateAndTimeFormatter()
                        .format(reviewDate)
                else
                    binding.crmReviewItemDate.text = ""

                (value.instance.volunteerComment.nullIfEmpty())?.let {
                    // The view is made visible here and hidden in the other branch, so recycled
                    // rows always match the current item. When nullIfEmpty yields null, the
                    // comment view is gone and takes no space.
                    binding.crmReviewItemComment.text = it
                    binding.crmReviewItemComment.visible()
                } ?: binding.crmReviewItemComment.gone()

                // The rating is converted with toInt, so a fractional rating would be truncated,
                // e.g. 4.7 shows as 4.
                binding.crmReviewItemRating.progress = value.instance.volunteerRating.toInt()

                // The listener is replaced on each bind and captures this value, so a recycled row
                // emits the id of the event it now shows.
                binding.crmReviewItemEvent.setOnClickListener {
                    // The emit runs in binding.scope; if that scope is null, the safe call skips
                    // the launch and the click emits nothing.
                    binding.scope?.launch {
                        onEventClick.emit(value.instance.event.eventId)
                    }
                }
            }
    }

    companion object {
        val diffUtils = object : DiffUtil.ItemCallback<ReviewAboutVolunteer>() {
            override fun areItemsTheSame(
                oldItem: ReviewAboutVolunteer,
                newItem: ReviewAboutVolunteer
            ): Boolean {
                // Rows are matched by instance id, so an edited review keeps its row and is
                // rebound rather than re-inserted.
                return oldItem.instance.id == newItem.instance.id
            }

            override fun areContentsTheSame(
                oldItem: ReviewAboutVolunteer, newItem:
                ReviewAboutVolunteer
            ): Boolean {
                // Any difference in the whole item counts as a content change and rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
