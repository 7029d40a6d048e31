/*
 * Renders OrganizerCommentItem entries as review rows in a RecyclerView: the ListAdapter diffs
 * submitted lists, onCreateViewHolder inflates one row per holder, and ViewHolder.bind fills that
 * row from an item. Taps on the avatar, name or event go to the optional ReviewAdapterDelegate as
 * restored UserId or EventId values.
 */
package ru.melrero.main.organization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.widget.gone
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.visible
import common.library.core.EqualityComparators
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ru.melrero.images
import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.databinding.LayoutItemOrganizationReviewBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.events.EventId

/**
 * With a null delegate every tap does nothing, and the same delegate is given to every holder.
 */
class ReviewAdapter(
    private val delegate: ReviewAdapterDelegate?
) : ListAdapter<OrganizerCommentItem, ReviewAdapter.ViewHolder>(ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemOrganizationReviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            delegate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: LayoutItemOrganizationReviewBinding,
        private val delegate: ReviewAdapterDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the freshly inflated layout, so each bind can undo an expansion left by
         * an item this recycled holder showed earlier.
         */
        private val collapsedMaxLines = binding.organizationReviewItemComment.maxLines

        fun bind(item: OrganizerCommentItem) {
            with(binding) {
                // Listeners are set again on each bind so they capture the current item, not one
                // that this reused view showed before.
                organizationReviewItemEvent.setOnClickListener {
                    item.event?.id?.let {
                        delegate?.onShowEventClicked(EventId.restore(it))
                    }
                }
                // Missing name parts become empty and trim drops the stray space, e.g. name "A"
                // with no surname gives "A " and then "A".
                organizationReviewItemName.text = "${item.volunteer?.fio?.name ?: ""} ${item.volunteer?.fio?.surname ?: ""}".trim()
                organizationReviewItemEvent.text = item.event?.name ?: ""
                // A null rating shows as 0.
                organizationReviewItemRating.progress = item.organizerRating ?: 0
                organizationReviewItemComment.text = item.organizerComment ?: ""
                organizationReviewItemComment.maxLines = collapsedMaxLines

                // The expand toggle is shown only for comments longer than five lines
                val lines = binding.organizationReviewItemComment.text.toString().split(System.getProperty("line.separator") ?: "").count()
                if (lines > 5) {
                    organizationReviewItemCommentExpand.visible()
                } else {
                    organizationReviewItemCommentExpand.gone()
                }

                organizationReviewItemAvatar.setOnClickListener {
                    item.volunteer?.id?.let {
                        delegate?.onPersonClicked(UserId.restore(it))
                    }
                }
                organizationReviewItemName.setOnClickListener {
                    item.volunteer?.id?.let {
                        delegate?.onPersonClicked(UserId.restore(it))
                    }
                }
                organizationReviewItemCommentExpand.setOnClickListener {
                    // The expansion lasts until the next bind resets maxLines.
                    it.gone()
                    organizationReviewItemComment.maxLines = Int.MAX_VALUE
                }
                // Uses the device's default time zone; a null date leaves the text null.
                organizationReviewItemDate.text = item.organizerRatingDate?.format(DateTimeFormatter.ofPattern("HH:mm, dd MMMM yyyy").withZone(ZoneId.systemDefault()))
                this@ViewHolder.images.load(item.volunteer?.iconUrl)
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(organizationReviewItemAvatar)
            }
        }
    }
}
